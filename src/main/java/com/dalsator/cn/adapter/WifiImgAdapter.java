/*
 * Binds a list of strings to rows of the activity_wifi_item layout, loading each string into the
 * row's iv_imgs ImageView with Glide using the adapter's context.
 */
package com.dalsator.cn.adapter;

import android.widget.ImageView;

import com.dalsator.cn.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class WifiImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public WifiImgAdapter() {
        super(R.layout.activity_wifi_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = (ImageView)helper.getView(R.id.iv_imgs);
        Glide.with(mContext).load(item).into(imageView);
    }
}
