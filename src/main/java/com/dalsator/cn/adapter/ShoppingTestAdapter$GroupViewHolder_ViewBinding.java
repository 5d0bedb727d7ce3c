/*
 * Binds the group (cabin) row views of the shopping list to the fields of
 * ShoppingTestAdapter.GroupViewHolder, and nulls them again on unbind. The constructor's lookups
 * fail with an exception if any of the six ids is absent from the row or has an unexpected type.
 */
package com.dalsator.cn.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.cn.R;

public class ShoppingTestAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private ShoppingTestAdapter.GroupViewHolder target;

  public ShoppingTestAdapter$GroupViewHolder_ViewBinding(ShoppingTestAdapter.GroupViewHolder target,
      View source) {
    this.target = target;

    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.tvRoom = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tvRoom'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvEndshopping = Utils.findRequiredViewAsType(source, R.id.tv_endshopping, "field 'tvEndshopping'", TextView.class);
    target.rlayout = Utils.findRequiredViewAsType(source, R.id.rlayout, "field 'rlayout'", RelativeLayout.class);
    target.lltop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'lltop'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShoppingTestAdapter.GroupViewHolder target = this.target;
    // Once target is nulled below, any later unbind call throws here. That makes unbind a one-time
    // operation per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSelect = null;
    target.tvRoom = null;
    target.tvTime = null;
    target.tvEndshopping = null;
    target.rlayout = null;
    target.lltop = null;
  }
}
