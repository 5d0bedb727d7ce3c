/*
 * Connects ActiveListActivity's four annotated view fields to their views. It looks each one up by
 * id under a root view and checks its type, failing if it is missing. unbind() sets the fields
 * back to null and throws if it is called twice.
 */
package com.dalsator.cn.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.cn.R;

public class ActiveListActivity_ViewBinding implements Unbinder {
  private ActiveListActivity target;

  public ActiveListActivity_ViewBinding(ActiveListActivity target) {
    // Uses the window's decor view as the root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public ActiveListActivity_ViewBinding(ActiveListActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", LinearLayout.class);
    // The view with id lv_active must be a RecyclerView, or this lookup fails.
    target.lvActive = Utils.findRequiredViewAsType(source, R.id.lv_active, "field 'lvActive'", RecyclerView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
  }

  @Override
  public void unbind() {
    ActiveListActivity target = this.target;
    // A second unbind throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.top = null;
    target.lvActive = null;
    target.tvBack = null;
  }
}
