/*
 * Loads Weex image URLs into ImageViews with Glide and clears the view when the URL is empty.
 */
package com.dalsator.cn.weex.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.taobao.weex.adapter.IWXImgLoaderAdapter;
import com.taobao.weex.common.WXImageStrategy;
import com.taobao.weex.dom.WXImageQuality;

/**
 * weex页面<image>的图片加载（Glide）
 */
public class MyWXImageAdapter implements IWXImgLoaderAdapter {

    @Override
    public void setImage(String url, ImageView view, WXImageQuality quality, WXImageStrategy strategy) {
        if (view == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            view.setImageDrawable(null);
            return;
        }
        if (url.startsWith("//")) {
            url = "http:" + url;
        }
        Glide.with(view.getContext()).load(url).into(view);
    }
}
