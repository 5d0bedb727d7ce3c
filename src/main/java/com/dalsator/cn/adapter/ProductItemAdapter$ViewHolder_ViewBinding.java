/*
 * Binds and unbinds the three views of a product-passenger row holder. The constructor looks up
 * the name, phone and delete views in the row, and unbind clears them again. Unbind may run only
 * once per binding.
 */
package com.dalsator.cn.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.cn.R;

public class ProductItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProductItemAdapter.ViewHolder target;

  @UiThread
  public ProductItemAdapter$ViewHolder_ViewBinding(ProductItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type; the quoted field
    // name is used in that error message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tcPhone = Utils.findRequiredViewAsType(source, R.id.tc_phone, "field 'tcPhone'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductItemAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws instead of clearing it silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tcPhone = null;
    target.tvDelete = null;
  }
}
