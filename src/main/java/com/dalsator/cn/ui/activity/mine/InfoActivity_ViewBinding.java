/*
 * Wires the views of an InfoActivity to its fields and later releases them. The constructor looks
 * up eleven views by id under a root view and stores each one in the activity field of the same
 * name. unbind then sets those same fields back to null. Binding needs the activity's layout to be
 * set already, because the lookups search the window's decor view. unbind may be called only once
 * per binding, since it clears the stored target and a second call throws.
 */
package com.dalsator.cn.ui.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.cn.R;

public class InfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind and is null afterwards, which is how a repeated unbind
   * is detected.
   */
  private InfoActivity target;

  @UiThread
  public InfoActivity_ViewBinding(InfoActivity target) {
    // Uses the whole window's decor view as the search root, so any view in the activity's content
    // can be found; the content view must already be set, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfoActivity_ViewBinding(InfoActivity target, View source) {
    this.target = target;

    // Each lookup is required. If the id is absent under source, or the view is not of the given
    // class, ButterKnife throws an exception whose message includes the quoted field description.
    // A layout change that drops or retypes a view therefore fails here at bind time rather than
    // later.
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.tvLastNameCn = Utils.findRequiredViewAsType(source, R.id.tv_last_name_cn, "field 'tvLastNameCn'", TextView.class);
    target.tvFirstNameCn = Utils.findRequiredViewAsType(source, R.id.tv_first_name_cn, "field 'tvFirstNameCn'", TextView.class);
    target.tvLastNamePy = Utils.findRequiredViewAsType(source, R.id.tv_last_name_py, "field 'tvLastNamePy'", TextView.class);
    target.tvFirstNamePy = Utils.findRequiredViewAsType(source, R.id.tv_first_name_py, "field 'tvFirstNamePy'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tvCountry'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    target.tvBirth = Utils.findRequiredViewAsType(source, R.id.tv_birth, "field 'tvBirth'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind hits the null check above and
    // throws instead of repeating the work.
    this.target = null;

    // After this, any code touching these fields sees null, and the activity no longer holds
    // references to its views through them.
    target.llBack = null;
    target.tvEdit = null;
    target.tvLastNameCn = null;
    target.tvFirstNameCn = null;
    target.tvLastNamePy = null;
    target.tvFirstNamePy = null;
    target.tvPhone = null;
    target.tvEmail = null;
    target.tvCountry = null;
    target.tvGender = null;
    target.tvBirth = null;
  }
}
