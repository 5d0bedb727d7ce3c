/*
 * Binds restaurant entries into item_restaurant_list rows: a rounded cover image with a
 * placeholder, the name, floor and capacity text, and a description that can collapse to three
 * lines behind a toggle. The expanded state is stored on each item through setExpend. A recycled
 * row therefore gets the right max line count and label back when it is rebound. After that, a
 * one-shot pre-draw listener hides the toggle once layout shows the text runs to fewer than three
 * lines.
 */
package com.dalsator.cn.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalsator.cn.R;
import com.dalsator.cn.base.NoDoubleClickListener;
import com.dalsator.cn.bean.RestaurantListBean;
import com.dalsator.cn.util.GlideRoundTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class RestaurantListAdapter_ord extends BaseQuickAdapter<RestaurantListBean.DataBean.ListBean, BaseViewHolder> {
    public RestaurantListAdapter_ord() {
        super(R.layout.item_restaurant_list, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, RestaurantListBean.DataBean.ListBean item) {
        // The toggle is wired up only when the item has a non-empty name. Otherwise the toggle
        // view is just hidden.
        if (!TextUtils.isEmpty(item.getName())) {
            TextView expandableTextView = (TextView) holder.getView(R.id.expanded_text);
            TextView tvExpend = (TextView) holder.getView(R.id.tv_expend);
            tvExpend.setVisibility(View.VISIBLE);
            expandableTextView.setText(item.getExplains());
            // 100 lines works as the expanded height and 3 as the collapsed height. The collapsed
            // height matches the line threshold checked in onPreDraw.
            expandableTextView.setMaxLines(item.isExpend() ? 100 : 3);
            tvExpend.setText(item.isExpend() ? "收起" : "展开");
            //点击事件（展开、收起）
            tvExpend.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    // Updates the view first and then flips the stored flag, so isExpend() matches
                    // the screen at the next bind.
                    if (item.isExpend()) {
                        expandableTextView.setMaxLines(3);
                        tvExpend.setText("展开");
                    } else {
                        expandableTextView.setMaxLines(100);
                        tvExpend.setText("收起");
                    }
                    item.setExpend(!item.isExpend());
                }
            });
            // The line count is known only after layout, so the check waits for the next pre-draw
            // pass instead of calling getLineCount() here.
            expandableTextView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // 移除监听，否则回调多次
                    expandableTextView.getViewTreeObserver().removeOnPreDrawListener(this);

                    //计算出expandableTextView的行数,根据行数来判断是否需要展开
                    int lineCount = expandableTextView.getLineCount();
                    // Exactly three lines still shows the toggle. For example, a description that
                    // wraps to 3 lines keeps it visible, while one that wraps to 2 lines hides it.
                    if (lineCount >= 3) {
                        tvExpend.setVisibility(View.VISIBLE);
                    } else {
                        tvExpend.setVisibility(View.GONE);
                    }

                    // Returning false cancels this frame's draw, so the row is drawn on the next
                    // pass with the updated toggle visibility.
                    return false;
                }
            });
        } else {
            holder.getView(R.id.tv_expend).setVisibility(View.GONE);
        }
        // Runs for every row whatever the name check decided; the corner radius passed to the
        // transform is 4.
        Glide.with(mContext).load(item.getPicUrl())
                .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(mContext, 4)).placeholder(R.mipmap.icon_cube_default))
                .into((ImageView) holder.getView(R.id.iv_cover));
        holder.setText(R.id.tv_name, item.getName());
        holder.setText(R.id.tv_floor, "楼层：" + item.getFloor());
        holder.setText(R.id.tv_capacity, "容纳人数：" + item.getMaxNum());
    }

}
