package com.dalsator.cn.ui.activity.im.adapter;

import com.dalsator.cn.R;
import com.dalsator.cn.ui.activity.im.bean.FriendMineBean;
import com.dalsator.cn.widget.HeadView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class FriendsNewAdapter extends BaseQuickAdapter<FriendMineBean.DataBean, BaseViewHolder> {
    public FriendsNewAdapter() {
        super(R.layout.item_friends_new, null);
    }
    @Override
    protected void convert(BaseViewHolder helper, FriendMineBean.DataBean item) {
        helper.setText(R.id.tv_name,item.getName());
        ((HeadView) helper.getView(R.id.iv_head)).setName(item.getName());
        helper.addOnClickListener(R.id.tv_agree);
        helper.addOnClickListener(R.id.tv_refuse);
    }
}
