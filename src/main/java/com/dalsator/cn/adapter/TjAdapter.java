/*
 * Renders route cards: a rounded cover image, the voyage name, departure city, date range, sale
 * price and, when it differs, a struck-through original price. When the original price is shown,
 * the time line sits closer to it. Comma-separated voyage tags become small TextViews in a
 * FlexboxLayout, which is emptied on each bind because rows are recycled.
 */
package com.dalsator.cn.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsator.cn.R;
import com.dalsator.cn.bean.RoutesListBean;
import com.dalsator.cn.util.GlideRoundTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.luck.picture.lib.tools.ScreenUtils;

public class TjAdapter extends BaseQuickAdapter<RoutesListBean.DataBean.ListBean, BaseViewHolder> {

    public TjAdapter() {
        super(R.layout.item_tj, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, RoutesListBean.DataBean.ListBean item) {
        Glide.with(mContext).load(item.getThumbnail())
                .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(mContext, 9))
                        .placeholder(R.mipmap.icon_cube_default))
                .into((ImageView) holder.getView(R.id.iv_cover));
        holder.setText(R.id.tv_title, item.getVoyageName());
        holder.setText(R.id.tv_from, item.getStartCityName());
        TextView originalPriceTv = holder.getView(R.id.tv_original_price);
        TextView timeTv = holder.getView(R.id.tv_time);
        timeTv.setText(item.getVoyageStartDate() + "至" + item.getVoyageEndDate());
        // Fresh layout params are made on every bind and applied to the time view after the price
        // branch picks its top margin.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // TextUtils.equals also treats two nulls as equal. When both prices match, the original
        // price and discount tag are hidden and the time gets a 30dp top margin. Otherwise both
        // are shown and the margin is 8dp.
        if (TextUtils.equals(item.getVoyageSalePrice(), item.getVoyageOriginalPrice())) {
            originalPriceTv.setVisibility(View.GONE);
            lp.topMargin = ScreenUtils.dip2px(mContext, 30);
            holder.getView(R.id.tv_discount_tag).setVisibility(View.GONE);
        }else {
            holder.getView(R.id.tv_discount_tag).setVisibility(View.VISIBLE);
            lp.topMargin = ScreenUtils.dip2px(mContext, 8);
            originalPriceTv.setText("原价：¥" + item.getVoyageOriginalPrice() + "/人起（含税）");
            // setFlags replaces the paint's whole flag set with strike-through. The flag stays on
            // a recycled view, but that view is hidden whenever the prices match.
            originalPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);  // 设置TextView的文本删除线
            originalPriceTv.setVisibility(View.VISIBLE);
        }
        holder.setText(R.id.tv_price, item.getVoyageSalePrice());
        timeTv.setLayoutParams(lp);

        //添加标签
        if (!TextUtils.isEmpty(item.getVoyageTag())){
            // For example, "a,b" gives two tags. Trailing empty pieces are dropped by split, but
            // "a,,b" yields an empty middle tag.
            String[] strings = item.getVoyageTag().split(",");
            //流式布局
            FlexboxLayout flexboxLayout = holder.getView(R.id.flex_box);
            // Clearing first stops tags from a previously bound item piling up in a recycled row.
            flexboxLayout.removeAllViews();
            for (int i = 0; i < strings.length; i++) {
                TextView tv = new TextView(mContext);
                tv.setText(strings[i]);
                tv.setTextColor(Color.parseColor("#4271D7"));
                // setTextSize takes scaled pixels, so this is 10sp, while the padding is converted
                // from dp.
                tv.setTextSize(10);
                tv.setGravity(Gravity.CENTER);
                tv.setPadding(ScreenUtils.dip2px(mContext, 4),
                        ScreenUtils.dip2px(mContext, 3),
                        ScreenUtils.dip2px(mContext, 4),
                        ScreenUtils.dip2px(mContext, 3));
                tv.setBackgroundResource(R.drawable.bg_tv_qinzi_tag);

                FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(
                        FlexboxLayout.LayoutParams.WRAP_CONTENT,
                        FlexboxLayout.LayoutParams.WRAP_CONTENT
                );
                // This margin is set in raw pixels, not converted from dp like the padding.
                params.setMarginEnd(8);
                tv.setLayoutParams(params);
                flexboxLayout.addView(tv);
            }
        } else {
            ((FlexboxLayout) holder.getView(R.id.flex_box)).removeAllViews();
        }
    }

}
