/*
 * Binds each message item's title, creation time and content into the item_station row layout.
 */
package com.dalsator.cn.adapter;

import com.dalsator.cn.R;
import com.dalsator.cn.bean.MessageListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 站内信某一类消息的列表
 */
public class StationAdapter extends BaseQuickAdapter<MessageListBean.DataBean.ListBean, BaseViewHolder> {

    public StationAdapter() {
        // Starts with null data, which BaseQuickAdapter turns into an empty list until items are
        // supplied.
        super(R.layout.item_station, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageListBean.DataBean.ListBean item) {
        // Each string is set as received, and the time is not reformatted.
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_time, item.getCreateTime());
        helper.setText(R.id.tv_content, item.getContent());
    }
}
