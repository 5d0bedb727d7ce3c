/*
 * Draws one itinerary stop per row: a short date, arrival and departure times, a port name, a
 * description, and an image. Missing port names and descriptions are shown as empty text. The
 * image is hidden when the description is empty.
 */
package com.dalsator.cn.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.dalsator.cn.R;
import com.dalsator.cn.bean.TripDetailBean;
import com.dalsator.cn.util.GlideRoundTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class TripDetailAdapter extends BaseQuickAdapter<TripDetailBean.DataBean.TripBean, BaseViewHolder> {


    public TripDetailAdapter() {
        super(R.layout.item_trip_detail2, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, TripDetailBean.DataBean.TripBean item) {
        String tripDate = item.getTripDate();
        String dpTime = item.getDpTime();
        String arrTime = item.getArrTime();
        String date="";
        // tripDate must be non-null. A 10-character value such as one shaped yyyy-MM-dd is cut to
        // its last five characters (MM-dd); any other length is shown whole.
        if (tripDate.length()==10) {
            date = tripDate.substring(tripDate.length() - 5, tripDate.length());
        }else {
            date = tripDate;
        }
        holder.setText(R.id.tv_date, "" + date);

        String time="";

        // With both times set, the result is "抵港 A 启航 D". With only a departure time, it starts
        // with a space before 启航.
        if(!TextUtils.isEmpty(arrTime))
            time= time+ "抵港 "+arrTime;

        if(!TextUtils.isEmpty(dpTime))
            time= time+" 启航 "+dpTime;

        holder.setText(R.id.time, time);
        if (!TextUtils.isEmpty(item.getPortName()))
            holder.setText(R.id.tv_title, item.getPortName());
        else
            holder.setText(R.id.tv_title, "");

        ImageView img = holder.getView(R.id.img);

        if (!TextUtils.isEmpty(item.getTripDesc())){
            holder.setText(R.id.content,item.getTripDesc());
        } else {
            holder.setText(R.id.content, "");
        }
        // Visibility and the load source both come from getTripDesc, the same value shown as
        // content text above.
        if (!TextUtils.isEmpty(item.getTripDesc())) {
            img.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(item.getTripDesc())
                    .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(mContext, 4))
                            .placeholder(R.mipmap.icon_cube_default))
                    .into(img);
        } else {
            img.setVisibility(View.GONE);
        }
    }

}
