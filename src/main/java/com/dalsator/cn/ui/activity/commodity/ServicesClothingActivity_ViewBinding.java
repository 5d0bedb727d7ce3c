/*
 * Binds the views of a ServicesClothingActivity layout into that activity's fields, and clears
 * them again on unbind. A constructor looks up each view by its resource id under a root view and
 * casts it to the field's type. Unbind then drops those references, and it can run only once per
 * binding.
 */
package com.dalsator.cn.ui.activity.commodity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.cn.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ServicesClothingActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled here; unbind sets it to null, which marks the binding as
   * cleared.
   */
  private ServicesClothingActivity target;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * window.
   */
  public ServicesClothingActivity_ViewBinding(ServicesClothingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ServicesClothingActivity_ViewBinding(ServicesClothingActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is absent or the view has a different
    // type, so one missing view stops the whole binding.
    target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
    target.excuShoreRecyclerview = Utils.findRequiredViewAsType(source, R.id.shore_recyclerview, "field 'excuShoreRecyclerview'", RecyclerView.class);
    target.productRecyclerview = Utils.findRequiredViewAsType(source, R.id.accessorial_recyclerview, "field 'productRecyclerview'", RecyclerView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
  }

  @Override
  public void unbind() {
    ServicesClothingActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_parent = null;
    target.ivBack = null;
    target.srf = null;
    target.excuShoreRecyclerview = null;
    target.productRecyclerview = null;
    target.tvSubmit = null;
    target.tvBack = null;
  }
}
