/*
 * Shows a list of goods, each row with a category name, a picture with rounded corners of radius 4
 * and a placeholder, the name, the price, and the stock count. Taps on a row's ll_layout view are
 * routed to the adapter's item-child click listener rather than handled here.
 */
package com.dalsator.cn.adapter;

import android.widget.ImageView;

import com.dalsator.cn.R;
import com.dalsator.cn.bean.GoodSselectPageBean;
import com.dalsator.cn.util.GlideRoundTransform;
import com.dalsator.cn.util.PriceUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class TaxCommodityAdapter extends BaseQuickAdapter<GoodSselectPageBean.DataBean.ListBean, BaseViewHolder> {

    public TaxCommodityAdapter() {
        super(R.layout.item_taxcomm, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodSselectPageBean.DataBean.ListBean dataBean) {

        holder.setText(R.id.tv_type,dataBean.getClassfyName());
        Glide.with(mContext).load(dataBean.getGoodsPicUrl())
                .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(mContext,4)).
                        placeholder(R.mipmap.icon_cube_default))
                .into((ImageView) holder.getView(R.id.iv_img));
        holder.setText(R.id.tv_name, dataBean.getGoodsName());
        // The price passes through PriceUtils.deleteLastZero before it is shown.
        holder.setText(R.id.tv_price, PriceUtils.deleteLastZero(dataBean.getPrice()));
        holder.setText(R.id.tv_order,"库存："+dataBean.getStock());
        holder.addOnClickListener(R.id.ll_layout);

    }
}
