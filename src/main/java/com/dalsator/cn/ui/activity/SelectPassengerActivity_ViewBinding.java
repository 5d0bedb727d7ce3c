/*
 * Binds SelectPassengerActivity's six view fields to layout views by id and clears them again on
 * unbind. findRequiredViewAsType fails when a view is missing or has another type, and names the
 * field in its message.
 */
package com.dalsator.cn.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.cn.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelectPassengerActivity_ViewBinding implements Unbinder {
  private SelectPassengerActivity target;

  public SelectPassengerActivity_ViewBinding(SelectPassengerActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when binding happens.
    this(target, target.getWindow().getDecorView());
  }

  public SelectPassengerActivity_ViewBinding(SelectPassengerActivity target, View source) {
    this.target = target;

    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectPassengerActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvAdd = null;
    target.rv = null;
    target.llNoData = null;
    target.srf = null;
    target.tvSave = null;
  }
}
