/*
 * Lists an order's passengers as selectable rows. Each row's circle icon reflects the passenger's
 * select flag, and a tap on the row layout goes to the adapter's item-child click listener.
 */
package com.dalsator.cn.adapter;

import com.dalsator.cn.R;
import com.dalsator.cn.bean.OrderDetailBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class PassengerListAdapter extends BaseQuickAdapter<OrderDetailBean.DataBean.PassengerBean, BaseViewHolder> {
    public PassengerListAdapter() {
        super(R.layout.activity_passenger_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailBean.DataBean.PassengerBean item) {
        // The icon is chosen from the bean's flag on every bind, so it follows whatever select
        // state the list holds when the list is refreshed.
        if (item.isSelect()) {
            helper.getView(R.id.iv_imgs).setBackgroundResource(R.mipmap.icon_circle_selected);
        } else {
            helper.getView(R.id.iv_imgs).setBackgroundResource(R.mipmap.icon_circle_unselect);
        }
        helper.setText(R.id.tv_name, item.getPassengerName());
        helper.setText(R.id.tv_phone, item.getMobilePhone());

        helper.addOnClickListener(R.id.rlayout);
    }
}
