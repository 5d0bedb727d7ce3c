/*
 * Shows each event as a rounded cover image, a title and a "start ~ end" time range taken from its
 * item.
 */
package com.dalsator.cn.adapter;

import android.widget.ImageView;

import com.dalsator.cn.R;
import com.dalsator.cn.bean.EventListBean;
import com.dalsator.cn.util.GlideRoundTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class EventListAdapter extends BaseQuickAdapter<EventListBean.DataBean.ListBean, BaseViewHolder> {


    public EventListAdapter() {
        super(R.layout.item_activelist, null);
    }


    @Override
    protected void convert(BaseViewHolder helper, EventListBean.DataBean.ListBean item) {
        // The corner radius here is 8. The cube placeholder shows until the image has loaded.
        Glide.with(mContext).load(item.getImgUrl()).apply(RequestOptions.bitmapTransform(new GlideRoundTransform(mContext, 8))).placeholder(R.mipmap.icon_cube_default).into((ImageView) helper.getView(R.id.active_image));
        helper.setText(R.id.title, item.getTitle());
        helper.setText(R.id.time, item.getStartTime() + " ~ " + item.getEndTime());
    }

}
