/*
 * Binds GkActivity's four view fields to views looked up by id, then clears them again in unbind.
 * Each lookup requires the view to exist and to have the given type; otherwise it throws, with the
 * quoted field name in the message.
 */
package com.dalsator.cn.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.cn.R;

public class GkActivity_ViewBinding implements Unbinder {
  private GkActivity target;

  public GkActivity_ViewBinding(GkActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public GkActivity_ViewBinding(GkActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    GkActivity target = this.target;
    // Nulling target before touching the views makes unbind a one-time call; a second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivCover = null;
    target.webView = null;
  }
}
