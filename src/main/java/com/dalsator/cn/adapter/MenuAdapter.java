/*
 * Binds menu entries to rows with a picture, name and price; it is built with null data and shows
 * rows once data is supplied.
 */
package com.dalsator.cn.adapter;

import android.widget.ImageView;

import com.dalsator.cn.R;
import com.dalsator.cn.bean.MenuBean;
import com.dalsator.cn.util.GlideRoundTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MenuAdapter extends BaseQuickAdapter<MenuBean.DataBean.ListBean, BaseViewHolder> {


    public MenuAdapter() {
        super(R.layout.item_menu, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuBean.DataBean.ListBean item) {

        {
            // GlideRoundTransform with 4 is applied as a bitmap transform, with icon_cube_default
            // as placeholder while loading.
            Glide.with(mContext).load(item.getPicUrl())
                    .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(mContext, 4))
                            .placeholder(R.mipmap.icon_cube_default))
                    .into((ImageView) helper.getView(R.id.iv_cover));
            helper.setText(R.id.tv_name, item.getName());
            // The price is passed to setText as getPrice returns it, with no formatting.
            helper.setText(R.id.tv_price, item.getPrice());
        }
    }
}
