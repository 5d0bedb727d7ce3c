/*
 * Finds each view field of NonageActivity in a source view by id, assigns it, and clears the
 * fields again on unbind. The one-argument constructor uses the activity window's decor view as
 * the source. findRequiredViewAsType fails when an id is missing or has the wrong type, and its
 * message names the quoted field. unbind works once; a second call throws IllegalStateException
 * because target is already null.
 */
package com.dalsator.cn.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.cn.R;

public class NonageActivity_ViewBinding implements Unbinder {
  private NonageActivity target;

  public NonageActivity_ViewBinding(NonageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NonageActivity_ViewBinding(NonageActivity target, View source) {
    this.target = target;

    // Field order matches the declarations in NonageActivity; each view type here must match the
    // declared field type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
    target.ivNo = Utils.findRequiredViewAsType(source, R.id.iv_no, "field 'ivNo'", ImageView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.llNo = Utils.findRequiredViewAsType(source, R.id.ll_no, "field 'llNo'", LinearLayout.class);
    target.ivYes = Utils.findRequiredViewAsType(source, R.id.iv_yes, "field 'ivYes'", ImageView.class);
    target.tvYes = Utils.findRequiredViewAsType(source, R.id.tv_yes, "field 'tvYes'", TextView.class);
    target.llYes = Utils.findRequiredViewAsType(source, R.id.ll_yes, "field 'llYes'", LinearLayout.class);
    target.ivAuth = Utils.findRequiredViewAsType(source, R.id.iv_auth, "field 'ivAuth'", ImageView.class);
    target.ivAuthUpload = Utils.findRequiredViewAsType(source, R.id.iv_auth_upload, "field 'ivAuthUpload'", ImageView.class);
    target.ivBirth = Utils.findRequiredViewAsType(source, R.id.iv_birth, "field 'ivBirth'", ImageView.class);
    target.ivBirthUpload = Utils.findRequiredViewAsType(source, R.id.iv_birth_upload, "field 'ivBirthUpload'", ImageView.class);
    target.llTip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'llTip'", LinearLayout.class);
    target.llYong = Utils.findRequiredViewAsType(source, R.id.ll_yong, "field 'llYong'", LinearLayout.class);
    target.llBirth = Utils.findRequiredViewAsType(source, R.id.ll_birth, "field 'llBirth'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NonageActivity target = this.target;
    // target serves as the bound flag, with null meaning the views were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every field to null drops the activity's references to its views.
    target.ivBack = null;
    target.tvSure = null;
    target.ivNo = null;
    target.tvNo = null;
    target.llNo = null;
    target.ivYes = null;
    target.tvYes = null;
    target.llYes = null;
    target.ivAuth = null;
    target.ivAuthUpload = null;
    target.ivBirth = null;
    target.ivBirthUpload = null;
    target.llTip = null;
    target.llYong = null;
    target.llBirth = null;
  }
}
