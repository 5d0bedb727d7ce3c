/*
 * Fills the tvBack, rv and tvSure fields of a SelectFriendsActivity with the views found by id,
 * and unbind nulls the same three fields.
 */
package com.dalsator.cn.ui.activity.im;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.cn.R;

public class SelectFriendsActivity_ViewBinding implements Unbinder {
  private SelectFriendsActivity target;

  public SelectFriendsActivity_ViewBinding(SelectFriendsActivity target) {
    // The single-argument form searches the activity's decor view, so the content view must be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  public SelectFriendsActivity_ViewBinding(SelectFriendsActivity target, View source) {
    this.target = target;

    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectFriendsActivity target = this.target;
    // target is null after the first unbind, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.rv = null;
    target.tvSure = null;
  }
}
