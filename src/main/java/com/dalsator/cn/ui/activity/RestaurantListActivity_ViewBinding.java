/*
 * Looks up RestaurantListActivity's four views by id, casts each to its declared type and assigns
 * it to the activity's field; unbind nulls the same four fields and can run only once.
 */
package com.dalsator.cn.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.cn.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RestaurantListActivity_ViewBinding implements Unbinder {
  private RestaurantListActivity target;

  public RestaurantListActivity_ViewBinding(RestaurantListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RestaurantListActivity_ViewBinding(RestaurantListActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The view with id srf must be a SmartRefreshLayout, since the cast uses that library class.
    target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // Here the no-data view is cast to LinearLayout.
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RestaurantListActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.srf = null;
    target.rv = null;
    target.llNoData = null;
  }
}
