/*
 * Shows one line per cabin on an order detail page, combining the cabin type with its price.
 */
package com.dalsator.cn.adapter;

import com.dalsator.cn.R;
import com.dalsator.cn.bean.OrderDetailBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class OrderDetailRoomAdapter extends BaseQuickAdapter<OrderDetailBean.DataBean.CabinBean, BaseViewHolder> {
    public OrderDetailRoomAdapter() {
        super(R.layout.item_order_detail_room_info, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailBean.DataBean.CabinBean item) {
        // For example, type "A" with price 1200 renders as "A : ¥1200".
        helper.setText(R.id.tv_room, item.getCabinType() + " : ¥"+item.getPrice());
    }
}
