/*
 * Connects MineFragment's @BindView fields to its inflated layout. The constructor looks up each
 * of the twelve views by id in the source view, checks its type and assigns it to the fragment.
 * unbind later clears the same fields so the fragment no longer holds the views.
 */
package com.dalsator.cn.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.cn.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * findRequiredViewAsType throws if an id is missing from the layout or the view has another
   * type, and the quoted field name appears in that error.
   */
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    target.clOrder = Utils.findRequiredViewAsType(source, R.id.cl_order, "field 'clOrder'", ConstraintLayout.class);
    target.clTicket = Utils.findRequiredViewAsType(source, R.id.cl_my_ticket, "field 'clTicket'", ConstraintLayout.class);
    target.clBooking = Utils.findRequiredViewAsType(source, R.id.cl_booking, "field 'clBooking'", ConstraintLayout.class);
    target.clPassenger = Utils.findRequiredViewAsType(source, R.id.cl_passenger, "field 'clPassenger'", ConstraintLayout.class);
    target.clCollection = Utils.findRequiredViewAsType(source, R.id.cl_collection, "field 'clCollection'", ConstraintLayout.class);
    target.ivSetting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivInfo = Utils.findRequiredViewAsType(source, R.id.info_msg, "field 'ivInfo'", ImageView.class);
    target.tvBeta = Utils.findRequiredViewAsType(source, R.id.tv_beta, "field 'tvBeta'", TextView.class);
    target.tvBetaUpdate = Utils.findRequiredViewAsType(source, R.id.tv_beta_update, "field 'tvBetaUpdate'", TextView.class);
    target.clFadeBack = Utils.findRequiredViewAsType(source, R.id.cl_fade_back, "field 'clFadeBack'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // Because target is nulled right after this check, a second unbind call fails here instead of
    // silently repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clOrder = null;
    target.clTicket = null;
    target.clBooking = null;
    target.clPassenger = null;
    target.clCollection = null;
    target.ivSetting = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.ivInfo = null;
    target.tvBeta = null;
    target.tvBetaUpdate = null;
    target.clFadeBack = null;
  }
}
