/*
 * Assigns MyReserveActivity's back icon, tab layout, pager and back text from views found by id in
 * its layout, and nulls them on unbind.
 */
package com.dalsator.cn.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.cn.R;
import com.google.android.material.tabs.TabLayout;

public class MyReserveActivity_ViewBinding implements Unbinder {
  private MyReserveActivity target;

  public MyReserveActivity_ViewBinding(MyReserveActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MyReserveActivity_ViewBinding(MyReserveActivity target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing from the layout or the view has a
    // different type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
  }

  @Override
  public void unbind() {
    MyReserveActivity target = this.target;
    // Calling unbind a second time throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.tvBack = null;
  }
}
