/*
 * Fills CommodityBindActivity's five view fields from a root view and clears them again on unbind.
 * The one-argument constructor uses the window's decor view as that root. Each lookup by id must
 * find a view of the stated type. unbind may run once only, since a second call throws
 * IllegalStateException.
 */
package com.dalsator.cn.ui.activity.commodity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.cn.R;

public class CommodityBindActivity_ViewBinding implements Unbinder {
  private CommodityBindActivity target;

  public CommodityBindActivity_ViewBinding(CommodityBindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommodityBindActivity_ViewBinding(CommodityBindActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.etNo = Utils.findRequiredViewAsType(source, R.id.et_no, "field 'etNo'", EditText.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
  }

  @Override
  public void unbind() {
    CommodityBindActivity target = this.target;
    // A null target marks bindings that have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvStartTime = null;
    target.tvType = null;
    target.etNo = null;
    target.tvSave = null;
  }
}
