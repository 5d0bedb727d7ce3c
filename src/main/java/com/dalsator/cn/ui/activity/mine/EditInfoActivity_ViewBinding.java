/*
 * Looks up each view that EditInfoActivity uses by its layout id, checks it against the declared
 * widget class and stores it in the matching activity field, then clears those fields again in
 * unbind. The constructor needs the activity's layout already in place, and unbind can run only
 * once per binding object.
 */
package com.dalsator.cn.ui.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.cn.R;

public class EditInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields this binding fills; unbind sets it to null, which is how a second
   * unbind call is detected.
   */
  private EditInfoActivity target;

  /**
   * Uses the window's decor view as the search root, so every id in the activity's window can be
   * found, but only once the layout has been set; before that each lookup fails.
   */
  public EditInfoActivity_ViewBinding(EditInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The caller chooses the root view to search, so any view tree that contains all of these ids
   * can be bound.
   */
  public EditInfoActivity_ViewBinding(EditInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from source or its
    // view is not of the given class. A layout change that drops or retypes one of these ids
    // therefore stops construction here instead of leaving a null field.
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvLastNameCn = Utils.findRequiredViewAsType(source, R.id.tv_last_name_cn, "field 'tvLastNameCn'", TextView.class);
    target.etLastNameCn = Utils.findRequiredViewAsType(source, R.id.et_last_name_cn, "field 'etLastNameCn'", EditText.class);
    target.tvFirstNameCn = Utils.findRequiredViewAsType(source, R.id.tv_first_name_cn, "field 'tvFirstNameCn'", TextView.class);
    target.etFirstNameCn = Utils.findRequiredViewAsType(source, R.id.et_first_name_cn, "field 'etFirstNameCn'", EditText.class);
    target.tvLastNamePy = Utils.findRequiredViewAsType(source, R.id.tv_last_name_py, "field 'tvLastNamePy'", TextView.class);
    target.etLastNamePy = Utils.findRequiredViewAsType(source, R.id.et_last_name_py, "field 'etLastNamePy'", EditText.class);
    target.tvFirstNamePy = Utils.findRequiredViewAsType(source, R.id.tv_first_name_py, "field 'tvFirstNamePy'", TextView.class);
    target.etFirstNamePy = Utils.findRequiredViewAsType(source, R.id.et_first_name_py, "field 'etFirstNamePy'", EditText.class);
    target.tvTransform = Utils.findRequiredViewAsType(source, R.id.tv_transform, "field 'tvTransform'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.ivCn = Utils.findRequiredViewAsType(source, R.id.iv_cn, "field 'ivCn'", ImageView.class);
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tvCountry'", TextView.class);
    target.ivGender = Utils.findRequiredViewAsType(source, R.id.iv_gender, "field 'ivGender'", ImageView.class);
    target.llFemale = Utils.findRequiredViewAsType(source, R.id.ll_female, "field 'llFemale'", LinearLayout.class);
    target.llMale = Utils.findRequiredViewAsType(source, R.id.ll_male, "field 'llMale'", LinearLayout.class);
    target.ivBirth = Utils.findRequiredViewAsType(source, R.id.iv_birth, "field 'ivBirth'", ImageView.class);
    target.tvBirth = Utils.findRequiredViewAsType(source, R.id.tv_birth, "field 'tvBirth'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.ivFemale = Utils.findRequiredViewAsType(source, R.id.iv_female, "field 'ivFemale'", ImageView.class);
    target.tvFemale = Utils.findRequiredViewAsType(source, R.id.tv_female, "field 'tvFemale'", TextView.class);
    target.ivMale = Utils.findRequiredViewAsType(source, R.id.iv_male, "field 'ivMale'", ImageView.class);
    target.tvMale = Utils.findRequiredViewAsType(source, R.id.tv_male, "field 'tvMale'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local before clearing the field, so the lines below can still reach
    // the activity.
    EditInfoActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference stops the activity from holding the old view tree after
    // unbind; activity code that touches these fields afterwards sees null.
    target.llBack = null;
    target.tvLastNameCn = null;
    target.etLastNameCn = null;
    target.tvFirstNameCn = null;
    target.etFirstNameCn = null;
    target.tvLastNamePy = null;
    target.etLastNamePy = null;
    target.tvFirstNamePy = null;
    target.etFirstNamePy = null;
    target.tvTransform = null;
    target.tvPhone = null;
    target.etEmail = null;
    target.ivCn = null;
    target.tvCountry = null;
    target.ivGender = null;
    target.llFemale = null;
    target.llMale = null;
    target.ivBirth = null;
    target.tvBirth = null;
    target.tvConfirm = null;
    target.ivFemale = null;
    target.tvFemale = null;
    target.ivMale = null;
    target.tvMale = null;
  }
}
