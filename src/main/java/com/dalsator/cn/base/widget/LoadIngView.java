/*
 * Loading item that is registered through addLoadingItemView, so commit gives it a touch listener
 * instead of click handling; initView has Glide load the loading image into mRootView.
 */
package com.dalsator.cn.base.widget;

import android.widget.ImageView;

import com.dalsator.cn.R;
import com.bumptech.glide.Glide;

/**
 * 加载ing
 */

public class LoadIngView extends BaseItemView{

    @Override
    public int getLayout() {
        return R.layout.view_loading_default;
    }

    @Override
    public int[] getClickViewId() {
        return null;
    }

    @Override
    public void initView() {
        ImageView imgLoading = (ImageView) mRootView.findViewById(R.id.iv_loading);

        Glide.with(mRootView)
                .load(R.mipmap.loading)
                .into(imgLoading);
    }
}
