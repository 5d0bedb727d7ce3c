package com.dalsator.cn.ui.activity.im.adapter;

import com.dalsator.cn.R;
import com.dalsator.cn.ui.activity.im.bean.GroupInfoBean;
import com.dalsator.cn.widget.HeadView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class DeleteNumberAdapter extends BaseQuickAdapter<GroupInfoBean.DataBean.ListBean,BaseViewHolder> {
    public DeleteNumberAdapter(){
        super(R.layout.item_friends_selected,null);
    }
    @Override
    protected void convert(BaseViewHolder helper, GroupInfoBean.DataBean.ListBean item) {
        if ( item.isSelected())
            helper.getView(R.id.iv_select).setBackgroundResource(R.mipmap.icon_circle_selected);
        else
            helper.getView(R.id.iv_select).setBackgroundResource(R.mipmap.icon_circle_unselect);

        helper.setText(R.id.tv_name,item.getName());
        ((HeadView) helper.getView(R.id.iv_head)).setName(item.getName());
        helper.addOnClickListener(R.id.iv_select);
    }
}
