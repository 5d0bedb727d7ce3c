/*
 * Connects WifiActivity's fields to views in its layout by id. It also puts debouncing click
 * listeners on iv_imgs and tv_reserve that forward to OnClickView. Those two views are held in
 * fields of their own so unbind can remove their listeners. unbind also nulls every bound field in
 * the activity and can run only once.
 */
package com.dalsator.cn.ui.activity.commodity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.cn.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class WifiActivity_ViewBinding implements Unbinder {
  private WifiActivity target;

  private View ivImgsView;

  private View tvReserveView;

  @UiThread
  public WifiActivity_ViewBinding(WifiActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WifiActivity_ViewBinding(final WifiActivity target, View source) {
    this.target = target;

    View view;
    target.pic_detail = Utils.findRequiredViewAsType(source, R.id.pic_detail, "field 'pic_detail'", ImageView.class);
    // iv_imgs is both a bound field and a click target, so it is looked up once and then castView
    // checks that it is an ImageView. The description names both uses for the error thrown when
    // the id is absent.
    view = Utils.findRequiredView(source, R.id.iv_imgs, "field 'ivImgs' and method 'OnClickView'");
    target.ivImgs = Utils.castView(view, R.id.iv_imgs, "field 'ivImgs'", ImageView.class);
    ivImgsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    // Each findRequiredViewAsType throws if its id is missing or the view has another type, so the
    // layout must contain every one of these views.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsing = Utils.findRequiredViewAsType(source, R.id.collapsing, "field 'collapsing'", CollapsingToolbarLayout.class);
    target.tvHk = Utils.findRequiredViewAsType(source, R.id.tv_hk, "field 'tvHk'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvDesign = Utils.findRequiredViewAsType(source, R.id.tv_design, "field 'tvDesign'", TextView.class);
    // tv_reserve is found once and reused as both the tvReserve field and the listener's view,
    // just as iv_imgs is.
    view = Utils.findRequiredView(source, R.id.tv_reserve, "field 'tvReserve' and method 'OnClickView'");
    target.tvReserve = Utils.castView(view, R.id.tv_reserve, "field 'tvReserve'", TextView.class);
    tvReserveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WifiActivity target = this.target;
    // target is cleared on the first call, so calling unbind again throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pic_detail = null;
    target.ivImgs = null;
    target.toolbar = null;
    target.collapsing = null;
    target.tvHk = null;
    target.tvMoney = null;
    target.tvDesign = null;
    target.tvReserve = null;
    target.recyclerview = null;

    // Detaching the listeners releases the anonymous classes that capture target, so the views
    // stop referencing the activity.
    ivImgsView.setOnClickListener(null);
    ivImgsView = null;
    tvReserveView.setOnClickListener(null);
    tvReserveView = null;
  }
}
