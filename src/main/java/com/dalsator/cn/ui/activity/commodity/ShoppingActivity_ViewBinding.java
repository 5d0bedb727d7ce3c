/*
 * Binds seven views of a ShoppingActivity, from the back button to the settle button, by id and
 * clears the same seven fields in unbind; construction must happen after the layout exists, and
 * unbind only once.
 */
package com.dalsator.cn.ui.activity.commodity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.cn.R;

public class ShoppingActivity_ViewBinding implements Unbinder {
  private ShoppingActivity target;

  public ShoppingActivity_ViewBinding(ShoppingActivity target) {
    // Looks the views up under the window's decor view, covering the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public ShoppingActivity_ViewBinding(ShoppingActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    // The view under id elv must be an ExpandableListView, or this typed lookup throws
    // IllegalStateException.
    target.elv = Utils.findRequiredViewAsType(source, R.id.elv, "field 'elv'", ExpandableListView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.ivAll = Utils.findRequiredViewAsType(source, R.id.iv_all, "field 'ivAll'", ImageView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvSettle = Utils.findRequiredViewAsType(source, R.id.tv_settle, "field 'tvSettle'", TextView.class);
  }

  @Override
  public void unbind() {
    ShoppingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of nulling fields again.
    this.target = null;

    target.ivBack = null;
    target.tvEdit = null;
    target.elv = null;
    target.llNoData = null;
    target.ivAll = null;
    target.tvTotal = null;
    target.tvSettle = null;
  }
}
