/*
 * ButterKnife binding for PersonalActivity. The one-argument constructor looks views up from the
 * window's decor view. The two-argument constructor assigns the four required views to the
 * activity's fields and throws if an id is missing or has the wrong type. unbind nulls those
 * fields and may be called only once.
 */
package com.dalsator.cn.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.cn.R;

public class PersonalActivity_ViewBinding implements Unbinder {
  private PersonalActivity target;

  @UiThread
  public PersonalActivity_ViewBinding(PersonalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalActivity_ViewBinding(PersonalActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.clInfo = Utils.findRequiredViewAsType(source, R.id.cl_info, "field 'clInfo'", ConstraintLayout.class);
    target.clPassword = Utils.findRequiredViewAsType(source, R.id.cl_password, "field 'clPassword'", ConstraintLayout.class);
    target.tvLogout = Utils.findRequiredViewAsType(source, R.id.tv_logout, "field 'tvLogout'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonalActivity target = this.target;
    // target is nulled right after this check, so a repeated unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.clInfo = null;
    target.clPassword = null;
    target.tvLogout = null;
  }
}
