/*
 * ButterKnife binder for WXPageActivity. The constructors look up ivBack, tvTitle and flWeex by ID
 * in the given root (the window's decor view by default) and fail if any view is missing or has
 * the wrong type. unbind sets those fields back to null.
 */
package com.dalsator.cn.weex;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.cn.R;

public class WXPageActivity_ViewBinding implements Unbinder {
  private WXPageActivity target;

  public WXPageActivity_ViewBinding(WXPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WXPageActivity_ViewBinding(WXPageActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.flWeex = Utils.findRequiredViewAsType(source, R.id.fl_weex, "field 'flWeex'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    WXPageActivity target = this.target;
    // Because the first call clears target, a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.flWeex = null;
  }
}
