/*
 * Binds the child (goods) row views of the shopping list to the fields of
 * ShoppingTestAdapter.ChildViewHolder, and clears those fields again when unbound. The constructor
 * looks up each view in the inflated row by id and assigns it. unbind may only be called once.
 */
package com.dalsator.cn.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.cn.R;
import com.dalsator.cn.widget.AmountView_new;

public class ShoppingTestAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  private ShoppingTestAdapter.ChildViewHolder target;

  /**
   * Each lookup fails with an exception naming the field if the id is missing from source or the
   * view is of another type. So the row layout must contain all ten ids.
   */
  public ShoppingTestAdapter$ChildViewHolder_ViewBinding(ShoppingTestAdapter.ChildViewHolder target,
      View source) {
    this.target = target;

    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.ivImgs = Utils.findRequiredViewAsType(source, R.id.iv_imgs, "field 'ivImgs'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The stock text field is bound to the tv_num id, not to an id named after the field.
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvStock'", TextView.class);
    target.tvHk = Utils.findRequiredViewAsType(source, R.id.tv_hk, "field 'tvHk'", TextView.class);
    target.tvHkNum = Utils.findRequiredViewAsType(source, R.id.tv_hk_num, "field 'tvHkNum'", TextView.class);
    target.llLayout3 = Utils.findRequiredViewAsType(source, R.id.ll_layout3, "field 'llLayout3'", LinearLayout.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    target.tvDeficiency = Utils.findRequiredViewAsType(source, R.id.tv_deficiency, "field 'tvDeficiency'", TextView.class);
    target.amountView = Utils.findRequiredViewAsType(source, R.id.amount_view, "field 'amountView'", AmountView_new.class);
  }

  @Override
  public void unbind() {
    ShoppingTestAdapter.ChildViewHolder target = this.target;
    // this.target is cleared before the fields, so a second unbind always fails here instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSelect = null;
    target.ivImgs = null;
    target.tvName = null;
    target.tvStock = null;
    target.tvHk = null;
    target.tvHkNum = null;
    target.llLayout3 = null;
    target.llLayout = null;
    target.tvDeficiency = null;
    target.amountView = null;
  }
}
