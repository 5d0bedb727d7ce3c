/*
 * Binds StrokeFragment's five annotated view fields to views found by id in the inflated layout.
 * The constructor fails if any view is missing or has the wrong type. unbind nulls each field and
 * can run only once.
 */
package com.dalsator.cn.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.cn.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StrokeFragment_ViewBinding implements Unbinder {
  private StrokeFragment target;

  public StrokeFragment_ViewBinding(StrokeFragment target, View source) {
    this.target = target;

    target.linearNoData = Utils.findRequiredViewAsType(source, R.id.linear_no_data, "field 'linearNoData'", LinearLayout.class);
    target.lvStroke = Utils.findRequiredViewAsType(source, R.id.lv_stroke, "field 'lvStroke'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.linearNoLogin = Utils.findRequiredViewAsType(source, R.id.linear_no_login, "field 'linearNoLogin'", LinearLayout.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
  }

  @Override
  public void unbind() {
    StrokeFragment target = this.target;
    // A second unbind throws, because target was already set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearNoData = null;
    target.lvStroke = null;
    target.refreshLayout = null;
    target.linearNoLogin = null;
    target.tvSure = null;
  }
}
