/*
 * Connects OrderDetailActivity's annotated view fields to the views with matching ids in the
 * layout, and clears them again on unbind. The one-argument constructor searches the activity
 * window's decor view, while the two-argument one searches any given root view. Each lookup goes
 * through ButterKnife's Utils.findRequiredViewAsType, which fails when a view is missing or has
 * the wrong type. The error names the affected field using the description string passed with the
 * lookup.
 */
package com.dalsator.cn.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.cn.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private OrderDetailActivity target;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Uses the decor view as the root, so every view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    this.target = target;

    // Every binding is required; the quoted text such as "field 'relativeLayout'" appears in the
    // failure message for that field.
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'relativeLayout'", ConstraintLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_No, "field 'tvNo'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    target.tvContractName = Utils.findRequiredViewAsType(source, R.id.tv_contract_name, "field 'tvContractName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvAgain = Utils.findRequiredViewAsType(source, R.id.tv_again, "field 'tvAgain'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvDeadline = Utils.findRequiredViewAsType(source, R.id.tv_deadline, "field 'tvDeadline'", TextView.class);
    target.rvRoom = Utils.findRequiredViewAsType(source, R.id.rv_room, "field 'rvRoom'", RecyclerView.class);
    target.rvPassenger = Utils.findRequiredViewAsType(source, R.id.rv_passenger, "field 'rvPassenger'", RecyclerView.class);
    target.tvClothing = Utils.findRequiredViewAsType(source, R.id.tv_clothing, "field 'tvClothing'", TextView.class);
    target.rvAddition = Utils.findRequiredViewAsType(source, R.id.rv_addition, "field 'rvAddition'", RecyclerView.class);
    target.llayout = Utils.findRequiredViewAsType(source, R.id.llayout, "field 'llayout'", LinearLayout.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
  }

  /**
   * Can succeed only once. target is read and nulled before the fields are cleared, so a second
   * call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each bound field so the activity no longer holds references to its views once
    // unbound.
    target.relativeLayout = null;
    target.ivBack = null;
    target.tvPrice = null;
    target.ivState = null;
    target.tvNo = null;
    target.tvTime = null;
    target.tvName = null;
    target.tvInfo = null;
    target.llInfo = null;
    target.tvContractName = null;
    target.tvPhone = null;
    target.tvEmail = null;
    target.tvAgain = null;
    target.tvCancel = null;
    target.tvDeadline = null;
    target.rvRoom = null;
    target.rvPassenger = null;
    target.tvClothing = null;
    target.rvAddition = null;
    target.llayout = null;
    target.tvBack = null;
  }
}
