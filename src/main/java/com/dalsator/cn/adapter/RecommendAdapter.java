/*
 * Shows recommended voyages, one row each. A row has a rounded thumbnail, the title, the date
 * range, the sale price and a wrapping row of tag labels. The tag labels are built on the fly from
 * a comma-separated tag string and are cleared on every bind.
 */
package com.dalsator.cn.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public class RecommendAdapter extends BaseQuickAdapter<RoutesListBean.DataBean.ListBean, BaseViewHolder> {
    public RecommendAdapter() {
        super(R.layout.item_recommend, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoutesListBean.DataBean.ListBean item) {
        Glide.with(mContext).load(item.getThumbnail()).apply(RequestOptions.bitmapTransform(new GlideRoundTransform(mContext, 9)).placeholder(R.mipmap.icon_cube_default)).into((ImageView) helper.getView(R.id.iv_cover));
        helper.setText(R.id.tv_title, item.getVoyageName());
        // The dates are joined with "至", for example "2020-05-01至2020-05-05".
        helper.setText(R.id.tv_time, item.getVoyageStartDate() + "至" + item.getVoyageEndDate());
        helper.setText(R.id.tv_price, item.getVoyageSalePrice());
        // An empty or null tag string takes the else branch, which only clears the tag box.
        if (!TextUtils.isEmpty(item.getVoyageTag())) {
            // For example, "亲子,海景" gives two labels. Java's split drops trailing empty pieces, so
            // "a,b," also gives two, but "a,,b" gives an empty middle label.
            String[] tags = item.getVoyageTag().split(",");
            FlexboxLayout flexBox = helper.getView(R.id.flex_box);
            // Old labels are removed first, because a reused row may still hold the tags of an
            // earlier voyage.
            flexBox.removeAllViews();
            for (int i = 0; i < tags.length; i++) {
                TextView textView = new TextView(mContext);
                textView.setText(tags[i]);
                textView.setTextColor(Color.parseColor("#4271D7"));
                textView.setTextSize(10f);
                textView.setGravity(Gravity.CENTER);
                // Padding is converted from dp to pixels, so labels keep the same look across
                // screen densities.
                int paddingH = ScreenUtils.dip2px(mContext, 4);
                int paddingV = ScreenUtils.dip2px(mContext, 3);
                textView.setPadding(paddingH, paddingV, paddingH, paddingV);
                textView.setBackgroundResource(R.drawable.bg_tv_qinzi_tag);
                FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // This margin is passed as a raw pixel value, without dp conversion.
                layoutParams.setMarginEnd(8);
                textView.setLayoutParams(layoutParams);
                flexBox.addView(textView);
            }
        } else {
            ((FlexboxLayout) helper.getView(R.id.flex_box)).removeAllViews();
        }
    }
}
