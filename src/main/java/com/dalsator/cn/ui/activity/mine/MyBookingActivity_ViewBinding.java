/*
 * Binds the ten @BindView fields of MyBookingActivity to views found by id and clears them again
 * on unbind. The one-argument constructor searches the window's decor view, so the layout must
 * already be set. Each lookup is required and checked against the field's type, including
 * SmartRefreshLayout for srf and RecyclerView for rv. unbind forgets the activity first and throws
 * if called a second time.
 */
package com.dalsator.cn.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.cn.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyBookingActivity_ViewBinding implements Unbinder {
  private MyBookingActivity target;

  @UiThread
  public MyBookingActivity_ViewBinding(MyBookingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBookingActivity_ViewBinding(MyBookingActivity target, View source) {
    this.target = target;

    // A missing id or wrong view class throws at once, naming the field. This is what lets
    // setListener in the activity rely on every bound view being non-null.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvIndicator1 = Utils.findRequiredViewAsType(source, R.id.tv_indicator1, "field 'tvIndicator1'", TextView.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    target.tvIndicator2 = Utils.findRequiredViewAsType(source, R.id.tv_indicator2, "field 'tvIndicator2'", TextView.class);
    target.llBooking = Utils.findRequiredViewAsType(source, R.id.ll_booking, "field 'llBooking'", LinearLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.tvBook = Utils.findRequiredViewAsType(source, R.id.tv_book, "field 'tvBook'", TextView.class);
    target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBookingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means a repeated unbind fails on the check above.
    this.target = null;

    // The ten fields cleared here match the ten assigned in the constructor; any new binding must
    // be added to both lists.
    target.ivBack = null;
    target.tvIndicator1 = null;
    target.llAll = null;
    target.tvIndicator2 = null;
    target.llBooking = null;
    target.rv = null;
    target.tvAll = null;
    target.tvBook = null;
    target.srf = null;
    target.llNoData = null;
  }
}
