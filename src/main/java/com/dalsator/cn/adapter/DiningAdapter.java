/*
 * Shows each restaurant booking as a row with a rounded cover image, date, weekday, time, party
 * size, cabin number and a status badge. The order time is parsed once into a timestamp, and date,
 * weekday and time of day are all derived from it. Status 1 through 4 chooses the label and badge.
 * Only status 1 shows the cancel area and the expiry time. Cancel taps reach the adapter's
 * child-click listener.
 */
package com.dalsator.cn.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalsator.cn.R;
import com.dalsator.cn.bean.BookingListBean;
import com.dalsator.cn.util.GlideRoundTransform;
import com.dalsator.cn.util.TimeChangeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.ParseException;

public class DiningAdapter extends BaseQuickAdapter<BookingListBean.DataBean.ListBean, BaseViewHolder> {

    public DiningAdapter() {
        // The single-argument constructor starts the adapter with an empty data list.
        super(R.layout.dining_item);
    }


    @Override
    protected void convert(BaseViewHolder helper, BookingListBean.DataBean.ListBean item) {
        // The corner radius passed to the round transform is 3. The cube placeholder shows while
        // the image loads or if the URL is empty.
        Glide.with(mContext)
                .load(item.getPic())
                .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(mContext, 3)).placeholder(R.mipmap.icon_cube_default))
                .into(((ImageView) helper.getView(R.id.iv_cover)));
        // The empty defaults keep the row usable when parsing fails. For example, with 2 guests
        // the time line then reads "  |  | 2人".
        String mDate = "";
        String mWeek = "";
        String mTime = "";
        try {
            long stamp = TimeChangeUtils.dateStamp(item.getOrderTime());
            mDate = TimeChangeUtils.stampToDate(stamp);
            mWeek = TimeChangeUtils.dateToWeek(stamp);
            mTime = TimeChangeUtils.timeOfDay(stamp);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        helper.setText(R.id.tv_name, item.getRestaurantName());
        helper.setText(R.id.tv_time, mDate + " " + mWeek + " | " + mTime + " | " + item.getNum() + "人");
        helper.setText(R.id.tv_room, "舱房号：" + item.getCabinNum());
        // A status outside 1 to 4 matches no case, so the label, badge and cancel area keep
        // whatever the recycled holder last showed.
        switch (item.getStatus()) {
            case 1:
                helper.setText(R.id.tv_state, "已预约");
                helper.getView(R.id.fl_cancel).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_invalid, "失效时间：" + item.getOrderEndTime());
                ((TextView) helper.getView(R.id.tv_state)).setBackground(mContext.getDrawable(R.mipmap.green));
                break;
            case 3:
                helper.setText(R.id.tv_state, "已取消");
                helper.getView(R.id.fl_cancel).setVisibility(View.GONE);
                ((TextView) helper.getView(R.id.tv_state)).setBackground(mContext.getDrawable(R.mipmap.ic_cancel_restanrant));
                break;
            case 2:
                helper.setText(R.id.tv_state, "已失效");
                helper.getView(R.id.fl_cancel).setVisibility(View.GONE);
                ((TextView) helper.getView(R.id.tv_state)).setBackground(mContext.getDrawable(R.mipmap.ic_cancel_restanrant));
                break;
            case 4:
                helper.setText(R.id.tv_state, "已用餐");
                helper.getView(R.id.fl_cancel).setVisibility(View.GONE);
                ((TextView) helper.getView(R.id.tv_state)).setBackground(mContext.getDrawable(R.mipmap.ic_cancel_restanrant));
                break;
        }
        helper.addOnClickListener(R.id.tv_cancel);
    }


}
