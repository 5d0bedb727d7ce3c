/*
 * Supplies the banner pages, each a single ImageView filled with its entry's image URL through
 * Glide.
 */
package com.dalsator.cn.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsator.cn.R;
import com.dalsator.cn.bean.BannerBean;
import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class ImageNetAdapter extends BannerAdapter<BannerBean.DataBean.ListBean, ImageNetAdapter.ImageHolder> {

    public ImageNetAdapter(List<BannerBean.DataBean.ListBean> dataList) {
        super(dataList);
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        ImageView imageView = (ImageView) BannerUtils.getView(parent, R.layout.banner_image);
        // The view inflated from banner_image is cast to ImageView above, so that layout's root
        // must be an ImageView.
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, BannerBean.DataBean.ListBean data, int position, int size) {
        // Glide.with(holder.itemView) scopes the load to the view's host, and into() replaces any
        // earlier load on a recycled page.
        Glide.with(holder.itemView)
                .load(data.getImgUrl())
                .into(holder.imageView);
    }

    public class ImageHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ImageHolder(View view) {
            super(view);
            // The holder's root is the image itself, so imageView and itemView are the same view.
            this.imageView = (ImageView) view;

        }
    }
}
