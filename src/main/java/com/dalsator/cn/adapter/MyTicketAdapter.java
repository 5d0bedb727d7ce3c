/*
 * Shows one ticket per row: the passenger's English and Chinese names, the voyage start date, the
 * ship name and the voyage title. Taps on the info and ticket buttons go to the adapter's
 * item-child click listener.
 */
package com.dalsator.cn.adapter;

import com.dalsator.cn.R;
import com.dalsator.cn.bean.TicketListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MyTicketAdapter extends BaseQuickAdapter<TicketListBean.DataBean.ListBean, BaseViewHolder> {
    public MyTicketAdapter() {
        super(R.layout.item_my_ticket, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, TicketListBean.DataBean.ListBean item) {
        // The English name is shown last name first, with a space between; the Chinese name is
        // joined with no separator.
        helper.setText(R.id.tv_name_en, item.getEnglishLastName() + " " + item.getEnglishFirstName());
        helper.setText(R.id.tv_name, item.getChineseLastName() + item.getChineseFirstName());
        helper.setText(R.id.tv_start_time, item.getVoyageStartDate());
        helper.setText(R.id.tv_ship_name, item.getCruiseName());
        helper.setText(R.id.tv_title, item.getVoyageName());
        helper.addOnClickListener(R.id.tv_info).addOnClickListener(R.id.tv_ticket);
    }
}
