/*
 * Binds the views of SearchCommodityActivity to its fields by id and clears them again on unbind.
 * A constructor looks up each view once; unbind nulls the fields and refuses a second call.
 */
package com.dalsator.cn.ui.activity.commodity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.cn.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchCommodityActivity_ViewBinding implements Unbinder {
  private SearchCommodityActivity target;

  public SearchCommodityActivity_ViewBinding(SearchCommodityActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public SearchCommodityActivity_ViewBinding(SearchCommodityActivity target, View source) {
    this.target = target;

    // ButterKnife's required lookup throws if the id is absent or the view has another type. The
    // quoted field name appears in that error message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.coinRecyclerview = Utils.findRequiredViewAsType(source, R.id.coin_recyclerview, "field 'coinRecyclerview'", RecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
    target.flLayout = Utils.findRequiredViewAsType(source, R.id.fl_layout, "field 'flLayout'", FrameLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchCommodityActivity target = this.target;
    // A second unbind call fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before its fields are cleared, so later calls see the
    // cleared state.
    this.target = null;

    target.ivBack = null;
    target.et = null;
    target.llSearch = null;
    target.ll = null;
    target.coinRecyclerview = null;
    target.llNoData = null;
    target.srf = null;
    target.flLayout = null;
    target.tvNum = null;
    target.tvCancel = null;
  }
}
