/*
 * Binds BoardSuccessActivity's back icon and finish button from its layout and clears them in
 * unbind. A missing or mistyped view throws at construction, and a second unbind throws
 * IllegalStateException.
 */
package com.dalsator.cn.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.cn.R;

public class BoardSuccessActivity_ViewBinding implements Unbinder {
  private BoardSuccessActivity target;

  /**
   * The decor view is the search root, so the activity's content must already be set when this
   * runs.
   */
  public BoardSuccessActivity_ViewBinding(BoardSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BoardSuccessActivity_ViewBinding(BoardSuccessActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", TextView.class);
  }

  @Override
  public void unbind() {
    BoardSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvFinish = null;
  }
}
