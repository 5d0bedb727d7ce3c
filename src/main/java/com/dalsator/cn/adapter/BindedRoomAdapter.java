/*
 * Shows each bound cabin as one line with its sailing date and cabin name. Taps on both the text
 * and the bind button go to the same child-click listener, so the handler must tell them apart by
 * view id.
 */
package com.dalsator.cn.adapter;

import com.dalsator.cn.R;
import com.dalsator.cn.bean.RoomBindBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class BindedRoomAdapter extends BaseQuickAdapter<RoomBindBean, BaseViewHolder> {
    public BindedRoomAdapter() {
        super(R.layout.item_binded_room, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomBindBean item) {
        helper.setText(R.id.tv, "出行日：" + item.getVoyageStartDate() + " 舱房号：" + item.getCabinName());

        helper.addOnClickListener(R.id.tv_bind);
        helper.addOnClickListener(R.id.tv);
    }
}
