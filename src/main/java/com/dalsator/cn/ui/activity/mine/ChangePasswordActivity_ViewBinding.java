/*
 * Wires the views of ChangePasswordActivity by ID into its package-visible fields and clears them
 * again on unbind, following ButterKnife's binder contract.
 */
package com.dalsator.cn.ui.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.cn.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  /**
   * Uses the window's decor view as the root, so the content layout must already be set when this
   * runs.
   */
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target, View source) {
    this.target = target;

    // Each lookup requires a view of the given type to exist under that ID. The quoted field name
    // is used only in the error raised when it does not.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.etOld = Utils.findRequiredViewAsType(source, R.id.et_old, "field 'etOld'", EditText.class);
    target.etNew = Utils.findRequiredViewAsType(source, R.id.et_new, "field 'etNew'", EditText.class);
    target.etConfirm = Utils.findRequiredViewAsType(source, R.id.et_confirm, "field 'etConfirm'", EditText.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // A second unbind fails here instead of nulling the fields again. The target is cleared before
    // the views, which marks this binder as used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.etOld = null;
    target.etNew = null;
    target.etConfirm = null;
    target.tvConfirm = null;
  }
}
