/*
 * Binds CRSPhoneActivity's view fields to their layout views by id and sets them back to null on
 * unbind. Building the binding from the activity alone searches the window's decor view. Each
 * lookup throws if the id is absent or the view has another type, and the exception message names
 * the field.
 */
package com.dalsator.cn.ui.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.cn.R;

public class CRSPhoneActivity_ViewBinding implements Unbinder {
  private CRSPhoneActivity target;

  @UiThread
  public CRSPhoneActivity_ViewBinding(CRSPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CRSPhoneActivity_ViewBinding(CRSPhoneActivity target, View source) {
    this.target = target;

    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvCountdown = Utils.findRequiredViewAsType(source, R.id.tv_countdown, "field 'tvCountdown'", TextView.class);
    target.cl = Utils.findRequiredViewAsType(source, R.id.cl, "field 'cl'", ConstraintLayout.class);
    target.tvLoad = Utils.findRequiredViewAsType(source, R.id.tv_load, "field 'tvLoad'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CRSPhoneActivity target = this.target;
    // A second unbind throws instead of passing silently. The target reference is cleared before
    // the fields, so the binding no longer holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.ivLogo = null;
    target.etCode = null;
    target.tvCode = null;
    target.tvCountdown = null;
    target.cl = null;
    target.tvLoad = null;
  }
}
