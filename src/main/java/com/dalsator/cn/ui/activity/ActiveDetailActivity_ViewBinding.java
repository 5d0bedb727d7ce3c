/*
 * Connects each annotated field of ActiveDetailActivity to its view. It finds each view by id
 * under a root view and checks its type, and fails if a view is missing or of the wrong type.
 * unbind() sets the fields back to null and can run only once.
 */
package com.dalsator.cn.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.cn.R;

public class ActiveDetailActivity_ViewBinding implements Unbinder {
  private ActiveDetailActivity target;

  public ActiveDetailActivity_ViewBinding(ActiveDetailActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public ActiveDetailActivity_ViewBinding(ActiveDetailActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", LinearLayout.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
    // The view with id tv_content must be a WebView, or this lookup fails.
    target.webView = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    ActiveDetailActivity target = this.target;
    // A second unbind throws, because the target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops the reference to the activity before clearing its fields.
    this.target = null;

    target.ivBack = null;
    target.tvBack = null;
    target.top = null;
    target.img = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvSure = null;
    target.webView = null;
  }
}
