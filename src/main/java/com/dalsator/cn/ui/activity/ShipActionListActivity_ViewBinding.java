/*
 * Binds ShipActionListActivity's back icon, title text and list to layout views by id, and sets
 * them back to null on unbind. findRequiredViewAsType fails with the field name when a view is
 * missing or has another type.
 */
package com.dalsator.cn.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.cn.R;

public class ShipActionListActivity_ViewBinding implements Unbinder {
  private ShipActionListActivity target;

  public ShipActionListActivity_ViewBinding(ShipActionListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShipActionListActivity_ViewBinding(ShipActionListActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.lvShipAction = Utils.findRequiredViewAsType(source, R.id.lv_ship_action, "field 'lvShipAction'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShipActionListActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.lvShipAction = null;
  }
}
