/*
 * Assigns the three view fields of RestaurantResultActivity by looking up each id under the source
 * view and casting it to the field's type; unbind nulls them again.
 */
package com.dalsator.cn.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.cn.R;

public class RestaurantResultActivity_ViewBinding implements Unbinder {
  private RestaurantResultActivity target;

  public RestaurantResultActivity_ViewBinding(RestaurantResultActivity target) {
    // Binding against the decor view requires the activity's content view to be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public RestaurantResultActivity_ViewBinding(RestaurantResultActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvCheck = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tvCheck'", TextView.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", TextView.class);
  }

  @Override
  public void unbind() {
    RestaurantResultActivity target = this.target;
    // A second unbind throws here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvCheck = null;
    target.tvFinish = null;
  }
}
