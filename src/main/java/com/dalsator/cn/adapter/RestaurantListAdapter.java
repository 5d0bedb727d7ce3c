/*
 * Lists restaurants with a description that can be expanded, plus the cover, name, floor and
 * capacity. At most one row is expanded at a time; its position is held in positionSel, which
 * setSelectPos toggles. Taps on the description and on the booking button go to the adapter's
 * item-child click listener.
 */
package com.dalsator.cn.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.dalsator.cn.R;
import com.dalsator.cn.bean.RestaurantListBean;
import com.dalsator.cn.util.GlideRoundTransform;
import com.dalsator.cn.util.TextUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class RestaurantListAdapter extends BaseQuickAdapter<RestaurantListBean.DataBean.ListBean, BaseViewHolder> {

    /**
     * One TextUtil instance is shared by all rows of this adapter.
     */
    private final TextUtil textUtil = new TextUtil();

    /**
     * Holds the expanded row's position; -1 means no row is expanded.
     */
    private int positionSel = -1;

    public RestaurantListAdapter() {
        super(R.layout.item_restaurant_list_new, null);
    }

    /**
     * Tapping the same position twice collapses it: from -1, pos 3 sets 3, and a second 3 resets
     * to -1. This method does not redraw rows itself, so the caller must refresh the list for the
     * change to show.
     */
    public void setSelectPos(int pos) {
        if (pos == positionSel) {
            positionSel = -1;
        } else {
            positionSel = pos;
        }
    }


    @Override
    protected void convert(BaseViewHolder helper, RestaurantListBean.DataBean.ListBean item) {
        // The row's layout position is compared with positionSel to decide whether this
        // description is drawn expanded.
        int position = helper.getLayoutPosition();
        String content = item.getExplains();
        TextView expandedTextView = helper.getView(R.id.expanded_text);
        // A null description is passed as an empty string. The call limits the text to 3 lines
        // with a "全部" label in the given colour, unless this row is the selected one.
        textUtil.toggleEllipsize(mContext,expandedTextView,3,content==null?"":content,"全部",R.color.bg_blue_s,positionSel == position);
        helper.addOnClickListener(R.id.expanded_text);//绑定点击事件
        helper.addOnClickListener(R.id.tv_yuding);//绑定点击事件
        Glide.with(mContext).load(item.getPicUrl()).apply(RequestOptions.bitmapTransform(new GlideRoundTransform(mContext, 4)).placeholder(R.mipmap.icon_cube_default)).into((ImageView) helper.getView(R.id.iv_cover));
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_floor, "楼层：" + item.getFloor());
        helper.setText(R.id.tv_capacity, "容纳人数：" + item.getMaxNum());
    }
}
