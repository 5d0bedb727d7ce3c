/*
 * Binds five views of ServicesClothingActivity_old's layout into its fields by resource id, and
 * clears them on unbind. The single-argument constructor searches the activity window's decor
 * view; the other one accepts any root view. Unbind nulls the fields once and throws if called
 * again.
 */
package com.dalsator.cn.ui.activity.commodity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.cn.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ServicesClothingActivity_old_ViewBinding implements Unbinder {
  private ServicesClothingActivity_old target;

  public ServicesClothingActivity_old_ViewBinding(ServicesClothingActivity_old target) {
    this(target, target.getWindow().getDecorView());
  }

  public ServicesClothingActivity_old_ViewBinding(ServicesClothingActivity_old target,
      View source) {
    this.target = target;

    // shore_recyclerview fills shoreRecyclerview and accessorial_recyclerview fills
    // accessorialRecyclerview; ll_parent and tv_back are not looked up here.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
    target.shoreRecyclerview = Utils.findRequiredViewAsType(source, R.id.shore_recyclerview, "field 'shoreRecyclerview'", RecyclerView.class);
    target.accessorialRecyclerview = Utils.findRequiredViewAsType(source, R.id.accessorial_recyclerview, "field 'accessorialRecyclerview'", RecyclerView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    ServicesClothingActivity_old target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that a repeat call hits the check above and
    // throws.
    this.target = null;

    target.ivBack = null;
    target.srf = null;
    target.shoreRecyclerview = null;
    target.accessorialRecyclerview = null;
    target.tvSubmit = null;
  }
}
