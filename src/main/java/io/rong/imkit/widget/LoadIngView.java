/*
 * Loading state view: Glide loads the loading mipmap into its image. Null click ids would make the
 * whole root a reload target unless it is registered as the loading item.
 */
package io.rong.imkit.widget;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

import io.rong.imkit.R;

/**
 * 类功能描述：页面加载Loading View
 */
public class LoadIngView extends BaseItemView {

    public LoadIngView() {
    }

    @Override
    public int getLayout() {
        return R.layout.view_loading_default;
    }

    @Override
    public void initView() {
        ImageView imageView = mRootView.findViewById(R.id.iv_loading);
        Glide.with(mRootView).load(R.mipmap.loading).into(imageView);
    }

    @Override
    public int[] getClickViewId() {
        return null;
    }
}
