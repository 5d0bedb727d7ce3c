/*
 * Fills each order row in a list from an order item: order code, voyage name, a status icon,
 * button visibility, travel dates, payment deadline, price and creation time. The icon and the
 * visible views are chosen first by orderStatus, then by payStatus. Taps on the cancel and reorder
 * buttons reach the adapter's child-click listener.
 */
package com.dalsator.cn.adapter;

import android.view.View;
import android.widget.ImageView;

import com.dalsator.cn.R;
import com.dalsator.cn.bean.AllOrderBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AllOrderAdapter extends BaseQuickAdapter<AllOrderBean.DataBean.ListBean, BaseViewHolder> {


    public AllOrderAdapter() {


        // Passing null data makes the base adapter start with an empty list until data is set.
        super(R.layout.item_all_order, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, final AllOrderBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_No, "订单号：" + item.getOrderCode());
        helper.setText(R.id.tv_name, item.getVoyageName());

        // orderStatus 1 overrides payment state. For example, an order with orderStatus 1 and
        // payStatus 0 still shows the cancelled icon and the reorder button.
        if (item.getOrderStatus() == 1) {//已取消
            ((ImageView) helper.getView(R.id.iv_state)).setBackgroundResource(R.mipmap.icon_yqx);
            helper.getView(R.id.tv_cancel).setVisibility(View.GONE);
            helper.getView(R.id.tv_again).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_pay_time).setVisibility(View.INVISIBLE);
            helper.getView(R.id.ll_date).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_price_s).setVisibility(View.VISIBLE);
        } else {
            // When payStatus is neither 0 nor 1 (and the order is not cancelled), no branch runs.
            // The icon and visibility then stay as this recycled holder last showed them.
            if (item.getPayStatus() == 0) {//待付款
                ((ImageView) helper.getView(R.id.iv_state)).setBackgroundResource(R.mipmap.icon_dfk);
                helper.getView(R.id.tv_cancel).setVisibility(View.GONE);
                helper.getView(R.id.tv_again).setVisibility(View.GONE);
                helper.getView(R.id.ll_date).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_pay_time).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_price_s).setVisibility(View.GONE);
            } else if (item.getPayStatus() == 1) {//已支付
                ((ImageView) helper.getView(R.id.iv_state)).setBackgroundResource(R.mipmap.icon_yfk);
                helper.getView(R.id.tv_cancel).setVisibility(View.GONE);
                helper.getView(R.id.tv_again).setVisibility(View.VISIBLE);
                // This branch leaves tv_pay_time untouched, so its visibility also carries over
                // from the holder's previous row.
                helper.getView(R.id.ll_date).setVisibility(View.GONE);
                helper.getView(R.id.tv_price_s).setVisibility(View.VISIBLE);
            }

        }
        // All texts are set for every status. Only the visibility chosen above decides which of
        // them the user sees.
        helper.setText(R.id.tv_time,item.getStartTime() + " 出发 -" + item.getEndTime() + " 返回");


        helper.setText(R.id.tv_pay_time, "请您在 " + item.getShowOrderValidTime() + " 前完成支付");
        helper.setText(R.id.tv_price_s, "¥" + item.getTotalPayPrice());
        helper.setText(R.id.tv_price, "¥" + item.getTotalPayPrice());
        helper.setText(R.id.tv_order_time, "下单时间：" + item.getCreateOrderTime());
        // tv_cancel is hidden in every branch above but still registered, so its listener only
        // matters if the layout makes it visible.
        helper.addOnClickListener(R.id.tv_cancel).addOnClickListener(R.id.tv_again);
    }
}
