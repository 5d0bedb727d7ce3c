/*
 * Binds the goods of one order as rows with a picture, name, quantity and price; MakeAdapter
 * creates one per order row.
 */
package com.dalsator.cn.adapter;

import android.widget.ImageView;

import com.dalsator.cn.R;
import com.dalsator.cn.bean.OrderSelectPageBean1;
import com.dalsator.cn.util.GlideRoundTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MakeItemAdapter extends BaseQuickAdapter<OrderSelectPageBean1.DataBean.ListBean.GoodsBean, BaseViewHolder> {

    public MakeItemAdapter(){
        super(R.layout.make_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderSelectPageBean1.DataBean.ListBean.GoodsBean item) {
        ImageView imageView = helper.itemView.findViewById(R.id.iv_imgs);
        // The picture goes through GlideRoundTransform with 4, with icon_cube_default shown until
        // it loads.
        Glide.with(mContext).load(item.getGoodsPicUrl())
                .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(mContext, 4))
                        .placeholder(R.mipmap.icon_cube_default))
                .into(imageView);
        helper.setText(R.id.tv_name,item.getGoodsName());
        // Quantity shows as "x " then the number, so 3 reads "x 3"; the price is made a String
        // before setText.
        helper.setText(R.id.tv_num,"x "+item.getNum());
        helper.setText(R.id.tv_hk_num,""+item.getPrice());
    }
}
