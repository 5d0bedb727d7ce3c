/*
 * Fills AllOrderActivity's five @BindView fields from its layout and clears them in unbind. The
 * one-argument constructor searches the activity's decor view, and each required lookup throws if
 * its ID is missing or the view has another type. unbind clears the stored target first, so it
 * runs only once and a second call throws IllegalStateException.
 */
package com.dalsator.cn.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.cn.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AllOrderActivity_ViewBinding implements Unbinder {
  private AllOrderActivity target;

  public AllOrderActivity_ViewBinding(AllOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AllOrderActivity_ViewBinding(AllOrderActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
  }

  @Override
  public void unbind() {
    AllOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field bound in the constructor is reset here, so a field added on one side needs its
    // counterpart on the other.
    target.ivBack = null;
    target.rv = null;
    target.srf = null;
    target.llNoData = null;
    target.tvBack = null;
  }
}
