/*
 * Binds ShopFragment's annotated view fields to views found by id in the inflated layout, then
 * clears them again. The constructor looks up each id under source and assigns it to the matching
 * field; findRequiredViewAsType fails when a view is missing or has the wrong type, and its error
 * names the field given in the string. unbind nulls every field and the stored target.
 */
package com.dalsator.cn.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.cn.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopFragment_ViewBinding implements Unbinder {
  private ShopFragment target;

  public ShopFragment_ViewBinding(ShopFragment target, View source) {
    this.target = target;

    target.rvShop = Utils.findRequiredViewAsType(source, R.id.rv_shop, "field 'rvShop'", RecyclerView.class);
    target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.tvHkd = Utils.findRequiredViewAsType(source, R.id.tv_hkd, "field 'tvHkd'", TextView.class);
    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tvCoin'", TextView.class);
    target.llMoney = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'llMoney'", LinearLayout.class);
    target.wifiRecycler = Utils.findRequiredViewAsType(source, R.id.wifi_recycler, "field 'wifiRecycler'", RecyclerView.class);
    target.tvCommodity = Utils.findRequiredViewAsType(source, R.id.tv_commodity, "field 'tvCommodity'", TextView.class);
    target.coinRecyclerview = Utils.findRequiredViewAsType(source, R.id.coin_recyclerview, "field 'coinRecyclerview'", RecyclerView.class);
    target.ivShopping = Utils.findRequiredViewAsType(source, R.id.iv_shopping, "field 'ivShopping'", ImageView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.flLayout = Utils.findRequiredViewAsType(source, R.id.fl_layout, "field 'flLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ShopFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later call to unbind takes the throwing path
    // above.
    this.target = null;

    target.rvShop = null;
    target.srf = null;
    target.tvMore = null;
    target.tvHkd = null;
    target.tvCoin = null;
    target.llMoney = null;
    target.wifiRecycler = null;
    target.tvCommodity = null;
    target.coinRecyclerview = null;
    target.ivShopping = null;
    target.tvNum = null;
    target.flLayout = null;
  }
}
