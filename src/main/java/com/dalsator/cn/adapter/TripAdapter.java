/*
 * Lists trips with a title, a departure-to-return line and a status icon. The start and end
 * strings are parsed to timestamps and formatted back through TimeChangeUtils. The icon depends
 * first on order status and then on pay status.
 */
package com.dalsator.cn.adapter;

import android.widget.ImageView;

import com.dalsator.cn.R;
import com.dalsator.cn.bean.TripListBean;
import com.dalsator.cn.util.TimeChangeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.ParseException;

public class TripAdapter extends BaseQuickAdapter<TripListBean.DataBean.ListBean, BaseViewHolder> {

    public TripAdapter() {
        super(R.layout.item_trip, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, TripListBean.DataBean.ListBean item) {
        String time = "";
        String startTime = item.getStartTime();
        String endTime = item.getEndTime();
        // If either date fails to parse, the exception is printed and time stays empty, so the row
        // shows a blank time line.
        try {
            long l = TimeChangeUtils.dateToStamp(startTime);
            long l1 = TimeChangeUtils.dateToStamp(endTime);
            time = TimeChangeUtils.stampToDate(l) + " 出发  -  " + TimeChangeUtils.stampToDate(l1) + " 返回 ";
        } catch (ParseException e) {
            e.printStackTrace();
        }
        holder.setText(R.id.tv_title, item.getVoyageName());
        holder.setText(R.id.tv_time, time);
        // Order status 1 wins over any pay status. Otherwise pay status 0 and 1 select their own
        // icons, and any other value leaves the icon the recycled row already had.
        if (item.getOrderStatus() == 1) {
            ImageView iv_status = holder.getView(R.id.iv_status);
            iv_status.setBackgroundResource(R.mipmap.icon_yqx);
        } else {
            if (item.getPayStatus() == 0) {
                ImageView iv_status = holder.getView(R.id.iv_status);
                iv_status.setBackgroundResource(R.mipmap.icon_dfk);
            } else if (item.getPayStatus() == 1) {
                ImageView iv_status = holder.getView(R.id.iv_status);
                iv_status.setBackgroundResource(R.mipmap.icon_yfk);
            }
        }
    }

}
