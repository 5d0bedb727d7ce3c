/*
 * Fills the five view fields of VerifyPhoneActivity by looking up their ids in a source view, with
 * the one-argument constructor using the activity window's decor view. Each lookup is required and
 * typed, so a missing id or wrong view class fails at bind time. unbind nulls the fields and the
 * stored target.
 */
package com.dalsator.cn.ui.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.cn.R;

public class VerifyPhoneActivity_ViewBinding implements Unbinder {
  private VerifyPhoneActivity target;

  public VerifyPhoneActivity_ViewBinding(VerifyPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VerifyPhoneActivity_ViewBinding(VerifyPhoneActivity target, View source) {
    this.target = target;

    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvLoad = Utils.findRequiredViewAsType(source, R.id.tv_load, "field 'tvLoad'", TextView.class);
    target.tvZc = Utils.findRequiredViewAsType(source, R.id.tv_zc, "field 'tvZc'", TextView.class);
    target.ivProtocol = Utils.findRequiredViewAsType(source, R.id.iv_protocol, "field 'ivProtocol'", ImageView.class);
  }

  @Override
  public void unbind() {
    VerifyPhoneActivity target = this.target;
    // Because target is nulled first, a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.etPhone = null;
    target.tvLoad = null;
    target.tvZc = null;
    target.ivProtocol = null;
  }
}
