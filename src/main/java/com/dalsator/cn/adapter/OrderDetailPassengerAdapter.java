/*
 * Lists the passengers on an order detail page, one row each, with the Chinese name (last name
 * first, no separator) and the mobile number.
 */
package com.dalsator.cn.adapter;

import com.dalsator.cn.R;
import com.dalsator.cn.bean.OrderDetailBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class OrderDetailPassengerAdapter extends BaseQuickAdapter<OrderDetailBean.DataBean.PassengerBean, BaseViewHolder> {
    public OrderDetailPassengerAdapter() {
        super(R.layout.item_order_detail_passenger, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailBean.DataBean.PassengerBean item) {
        helper.setText(R.id.tv_name, item.getChineseLastName()+item.getChineseFirstName());
        helper.setText(R.id.tv_phone, item.getMobilePhone());
    }
}
