package com.dalsator.cn.ui.activity.im.adapter;

import com.dalsator.cn.R;
import com.dalsator.cn.ui.activity.im.bean.FriendMineBean;
import com.dalsator.cn.widget.HeadView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class FriendSelectedAdapter extends BaseQuickAdapter<FriendMineBean.DataBean, BaseViewHolder> {
    public FriendSelectedAdapter() {
        super(R.layout.item_friends_selected, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendMineBean.DataBean item) {
        if (item.isSelected())
            helper.getView(R.id.iv_select).setBackgroundResource(R.mipmap.icon_circle_selected);
        else
            helper.getView(R.id.iv_select).setBackgroundResource(R.mipmap.icon_circle_unselect);
        if (item.isFriend())//无法选择
            helper.getView(R.id.iv_select).setBackgroundResource(R.mipmap.icon_no_click);
        helper.setText(R.id.tv_name, item.getName());
        ((HeadView) helper.getView(R.id.iv_head)).setName(item.getName());
        helper.addOnClickListener(R.id.iv_select);
        helper.addOnClickListener(R.id.cc_select);
    }
}
