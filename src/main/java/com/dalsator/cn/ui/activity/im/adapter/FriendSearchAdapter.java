package com.dalsator.cn.ui.activity.im.adapter;

import android.widget.ImageView;

import com.dalsator.cn.R;
import com.dalsator.cn.ui.activity.im.bean.FriendSearchBean;
import com.dalsator.cn.util.GlideRoundTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class FriendSearchAdapter extends BaseQuickAdapter<FriendSearchBean.DataBean, BaseViewHolder> {
    public FriendSearchAdapter() {
        super(R.layout.item_friend1, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendSearchBean.DataBean item) {
        Glide.with(mContext).load(item.getHeadPic()).apply(RequestOptions.bitmapTransform(new GlideRoundTransform(mContext, 4)).placeholder(R.mipmap.icon_cube_default)).into((ImageView) helper.getView(R.id.iv_avatar));
        helper.setText(R.id.tv_name, item.getName());
    }
}
