package com.dalsator.cn.ui.activity.im.adapter;

import android.view.View;

import com.dalsator.cn.R;
import com.dalsator.cn.ui.activity.im.bean.GroupInfoBean;
import com.dalsator.cn.widget.HeadView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class GroupNumberAdapter extends BaseQuickAdapter<GroupInfoBean.DataBean.ListBean,BaseViewHolder> {
    public GroupNumberAdapter(){
        super(R.layout.item_all_number,null);
    }
    @Override
    protected void convert(BaseViewHolder helper, GroupInfoBean.DataBean.ListBean item) {
        if (helper.getAdapterPosition()==0){
            helper.getView(R.id.tv_group_leader).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.tv_group_leader).setVisibility(View.GONE);
        }
        helper.setText(R.id.tvName,item.getName());
        ((HeadView) helper.getView(R.id.ivAvatar)).setName(item.getName());
    }
}
