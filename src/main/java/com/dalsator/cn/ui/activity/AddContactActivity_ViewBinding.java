/*
 * Connects the activity's view fields to views in its layout and later disconnects them. The
 * constructor looks up each view by id and assigns it to the matching field, and unbind sets those
 * same fields back to null. After one unbind, the binding is spent.
 */
package com.dalsator.cn.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.cn.R;

public class AddContactActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as already cleared.
   */
  private AddContactActivity target;

  /**
   * Uses the window's decor view as the root, so views anywhere in the activity's window can be
   * found.
   */
  public AddContactActivity_ViewBinding(AddContactActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing or the view is not of the requested class, and the
   * quoted field name goes into the error message.
   */
  public AddContactActivity_ViewBinding(AddContactActivity target, View source) {
    this.target = target;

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
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.ivNo = Utils.findRequiredViewAsType(source, R.id.iv_no, "field 'ivNo'", ImageView.class);
    target.llNo = Utils.findRequiredViewAsType(source, R.id.ll_no, "field 'llNo'", LinearLayout.class);
    target.ivYes = Utils.findRequiredViewAsType(source, R.id.iv_yes, "field 'ivYes'", ImageView.class);
    target.llYes = Utils.findRequiredViewAsType(source, R.id.ll_yes, "field 'llYes'", LinearLayout.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.tvYes = Utils.findRequiredViewAsType(source, R.id.tv_yes, "field 'tvYes'", TextView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    AddContactActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, and the reference is dropped
    // before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is set to null here, so a view added there must also
    // be cleared here, or the activity keeps a reference to it.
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
    target.etPhone = null;
    target.etEmail = null;
    target.ivNo = null;
    target.llNo = null;
    target.ivYes = null;
    target.llYes = null;
    target.tvSave = null;
    target.tvNo = null;
    target.tvYes = null;
    target.textTitle = null;
  }
}
