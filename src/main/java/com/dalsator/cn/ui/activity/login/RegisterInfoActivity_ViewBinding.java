/*
 * Binds each @BindView field of RegisterInfoActivity to its view by id, and clears those fields
 * again on unbind. The one-argument constructor looks the views up under the window's decor view,
 * so it must run after the activity's content view is set. unbind nulls every field and works
 * once; a second call throws IllegalStateException.
 */
package com.dalsator.cn.ui.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.cn.R;

public class RegisterInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks the bindings as cleared.
   */
  private RegisterInfoActivity target;

  public RegisterInfoActivity_ViewBinding(RegisterInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterInfoActivity_ViewBinding(RegisterInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the quoted field if the id is absent or
    // the view is not of the given class, so the layout must contain all of these ids.
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.etLastNameCn = Utils.findRequiredViewAsType(source, R.id.et_last_name_cn, "field 'etLastNameCn'", EditText.class);
    target.etFirstNameCn = Utils.findRequiredViewAsType(source, R.id.et_first_name_cn, "field 'etFirstNameCn'", EditText.class);
    target.tvTransform = Utils.findRequiredViewAsType(source, R.id.tv_transform, "field 'tvTransform'", TextView.class);
    target.etLastNamePy = Utils.findRequiredViewAsType(source, R.id.et_last_name_py, "field 'etLastNamePy'", EditText.class);
    target.etFirstNamePy = Utils.findRequiredViewAsType(source, R.id.et_first_name_py, "field 'etFirstNamePy'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.llFemale = Utils.findRequiredViewAsType(source, R.id.ll_female, "field 'llFemale'", LinearLayout.class);
    target.llMale = Utils.findRequiredViewAsType(source, R.id.ll_male, "field 'llMale'", LinearLayout.class);
    target.ivMale = Utils.findRequiredViewAsType(source, R.id.iv_male, "field 'ivMale'", ImageView.class);
    target.ivFemale = Utils.findRequiredViewAsType(source, R.id.iv_female, "field 'ivFemale'", ImageView.class);
    target.ivBirth = Utils.findRequiredViewAsType(source, R.id.iv_birth, "field 'ivBirth'", ImageView.class);
    target.llBirth = Utils.findRequiredViewAsType(source, R.id.ll_birth, "field 'llBirth'", LinearLayout.class);
    target.tvBirth = Utils.findRequiredViewAsType(source, R.id.tv_birth, "field 'tvBirth'", TextView.class);
    target.clCountry = Utils.findRequiredViewAsType(source, R.id.cl_country, "field 'clCountry'", ConstraintLayout.class);
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tvCountry'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read and set to null before any field is cleared, so a repeated unbind fails
    // at the check instead of running twice.
    RegisterInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the activity holds no view references
    // after unbinding.
    target.llBack = null;
    target.etLastNameCn = null;
    target.etFirstNameCn = null;
    target.tvTransform = null;
    target.etLastNamePy = null;
    target.etFirstNamePy = null;
    target.etEmail = null;
    target.llFemale = null;
    target.llMale = null;
    target.ivMale = null;
    target.ivFemale = null;
    target.ivBirth = null;
    target.llBirth = null;
    target.tvBirth = null;
    target.clCountry = null;
    target.tvCountry = null;
    target.tvConfirm = null;
  }
}
