/*
 * Binds voyage search results into item_search rows: a rounded cover image, the title, the date
 * range, the sale price, tag chips built at bind time in a FlexboxLayout, and a recommendation
 * badge. The price layout depends on whether the sale and original price strings are equal. When
 * they are equal, the struck-through original price and the discount tag are hidden and the date
 * line is pushed down. When they differ, both are shown and the date line gets a smaller top
 * margin.
 */
package com.dalsator.cn.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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

public class SearchAdapter extends BaseQuickAdapter<RoutesListBean.DataBean.ListBean, BaseViewHolder> {

    public SearchAdapter() {
        super(R.layout.item_search, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, RoutesListBean.DataBean.ListBean bean) {
        Glide.with(mContext).load(bean.getThumbnail())
                .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(mContext, 9)).placeholder(R.mipmap.icon_cube_default))
                .into((ImageView) holder.getView(R.id.iv_cover));
        holder.setText(R.id.tv_title, bean.getVoyageName());

        TextView tvOriginalPrice = holder.getView(R.id.tv_original_price);
        TextView tvTime = holder.getView(R.id.tv_time);
        tvTime.setText(bean.getVoyageStartDate() + "至" + bean.getVoyageEndDate());
        // New layout params are built on each bind, so the top margin chosen below never carries
        // over from a recycled row.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // TextUtils.equals compares by content and treats two nulls as equal, so a row with
        // neither price set takes the no-discount layout.
        if (TextUtils.equals(bean.getVoyageSalePrice(),bean.getVoyageOriginalPrice())){
            tvOriginalPrice.setVisibility(View.GONE);
            // Without the original-price line the date gets a 30dp top margin; when that line is
            // shown, the else branch uses 8dp. Both are converted to pixels with dip2px.
            layoutParams.topMargin = ScreenUtils.dip2px(mContext,30);
            holder.getView(R.id.tv_discount_tag).setVisibility(View.GONE);
        }else {
            holder.getView(R.id.tv_discount_tag).setVisibility(View.VISIBLE);
            layoutParams.topMargin = ScreenUtils.dip2px(mContext,8);
            tvOriginalPrice.setText("原价：¥"+bean.getVoyageOriginalPrice()+"/人起（含税）");
            //中划线
            tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tvOriginalPrice.setVisibility(View.VISIBLE);
        }
        holder.setText(R.id.tv_price, bean.getVoyageSalePrice());
        // The params are applied after either branch has set the margin, so both layouts go
        // through this one call.
        tvTime.setLayoutParams(layoutParams);

        //flexbox
        if (!TextUtils.isEmpty(bean.getVoyageTag())) {
            // Splits on commas. For example, the tag string a,b,c yields three chips; an empty
            // segment between two commas becomes an empty chip, while trailing empty segments are
            // dropped by split.
            String str[] = bean.getVoyageTag().split(",");
            FlexboxLayout flexboxLayout = holder.getView(R.id.flex_box);
            // Chips are rebuilt from scratch on every bind. Clearing first keeps a recycled row
            // from piling up the previous item's chips.
            flexboxLayout.removeAllViews();
            for (int i = 0; i < str.length; i++) {
                TextView name = new TextView(mContext);//实例化TextView
                name.setText(str[i]);
                name.setTextColor(Color.parseColor("#4271D7"));
                // This size is in sp. The padding below is 4dp horizontally and 3dp vertically,
                // converted to pixels.
                name.setTextSize(10);
                name.setGravity(Gravity.CENTER);
                name.setPadding(ScreenUtils.dip2px(mContext, 4), ScreenUtils.dip2px(mContext, 3), ScreenUtils.dip2px(mContext, 4), ScreenUtils.dip2px(mContext, 3));
                name.setBackgroundResource(R.drawable.bg_tv_qinzi_tag);
                FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // This end margin of 8 is in raw pixels, unlike the padding, which is converted
                // from dp.
                params.setMarginEnd(8);
                name.setLayoutParams(params);
                flexboxLayout.addView(name);
            }
        } else {
            ((FlexboxLayout) holder.getView(R.id.flex_box)).removeAllViews();
        }

        //是否显示推荐标签
        if (bean.getIsRecommend() == 1) {
            // The badge is shown only when isRecommend is exactly 1; any other value hides it.
            holder.getView(R.id.tv_from).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tv_from).setVisibility(View.GONE);
        }
    }
}
