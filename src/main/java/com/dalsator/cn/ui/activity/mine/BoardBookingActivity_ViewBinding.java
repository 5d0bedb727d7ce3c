/*
 * Connects BoardBookingActivity's back icon, two buttons and two RecyclerViews to its layout, and
 * releases them in unbind. Lookups happen once, in the constructor, against the decor view by
 * default, and each throws if its ID is absent or has another type.
 */
package com.dalsator.cn.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.cn.R;

public class BoardBookingActivity_ViewBinding implements Unbinder {
  private BoardBookingActivity target;

  public BoardBookingActivity_ViewBinding(BoardBookingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BoardBookingActivity_ViewBinding(BoardBookingActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvBook = Utils.findRequiredViewAsType(source, R.id.tv_book, "field 'tvBook'", TextView.class);
    target.tvSkip = Utils.findRequiredViewAsType(source, R.id.tv_skip, "field 'tvSkip'", TextView.class);
    target.rvView = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rvView'", RecyclerView.class);
    target.rvPlus = Utils.findRequiredViewAsType(source, R.id.rv_plus, "field 'rvPlus'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Copying target and then clearing it makes unbind single-use: a repeat call throws
    // IllegalStateException instead of nulling the fields again.
    BoardBookingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvBook = null;
    target.tvSkip = null;
    target.rvView = null;
    target.rvPlus = null;
  }
}
