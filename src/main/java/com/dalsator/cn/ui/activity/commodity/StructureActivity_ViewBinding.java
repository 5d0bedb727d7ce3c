/*
 * Connects StructureActivity to its layout. It looks up tv_total_money into the activity's field
 * and puts click listeners on the back, check and return views, all of which forward to
 * OnClickView. Those three views are kept in fields so that unbind can detach their listeners
 * later. unbind then clears the field and the listeners, and it can run only once per binding.
 */
package com.dalsator.cn.ui.activity.commodity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.cn.R;

public class StructureActivity_ViewBinding implements Unbinder {
  private StructureActivity target;

  private View ivBackView;

  private View tvCheckView;

  private View tvReturnView;

  @UiThread
  public StructureActivity_ViewBinding(StructureActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StructureActivity_ViewBinding(final StructureActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if tv_total_money is missing or is not a TextView; the quoted
    // description names the field in that error.
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClickView'");
    ivBackView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before it calls doClick, so a quick
    // double tap on check or return does not start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check, "method 'OnClickView'");
    tvCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_return, "method 'OnClickView'");
    tvReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StructureActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here instead of clearing
    // things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotalMoney = null;

    // Removing the listeners drops the anonymous classes that capture the final target, so the
    // views no longer hold a reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvCheckView.setOnClickListener(null);
    tvCheckView = null;
    tvReturnView.setOnClickListener(null);
    tvReturnView = null;
  }
}
