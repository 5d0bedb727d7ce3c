/*
 * Binds the three views of UpdateGroupNameActivity to its fields by id and clears them again on
 * unbind. Construction fills every field, and unbind can succeed only once.
 */
package com.dalsator.cn.ui.activity.im;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.cn.R;

public class UpdateGroupNameActivity_ViewBinding implements Unbinder {
  private UpdateGroupNameActivity target;

  public UpdateGroupNameActivity_ViewBinding(UpdateGroupNameActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public UpdateGroupNameActivity_ViewBinding(UpdateGroupNameActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, naming the field
    // in the message.
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
  }

  @Override
  public void unbind() {
    UpdateGroupNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind fails with the exception above.
    this.target = null;

    target.tvBack = null;
    target.etName = null;
    target.tvSure = null;
  }
}
