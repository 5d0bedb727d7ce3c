/*
 * Shows month-day strings as date cells where days before today are greyed out and at most one
 * later day can be selected. Each bind attaches the current year to the item, moves it by a year
 * when that puts it more than 183 days from today, and compares the result with today's midnight.
 * A click on a selectable cell toggles it, clears all other items, reports the index and new state
 * to the listener, and rebinds every row.
 */
package com.dalsator.cn.adapter;

import android.graphics.Color;
import android.view.View;

import com.dalsator.cn.R;
import com.dalsator.cn.base.NoDoubleClickListener;
import com.dalsator.cn.bean.YudingDateBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class YudingDateAdapter extends BaseQuickAdapter<YudingDateBean, BaseViewHolder> {

    private OnSelectListener listener;

    public void setListener(OnSelectListener listener) {
        this.listener = listener;
    }



    public YudingDateAdapter() {
        super(R.layout.item_yuding_date, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, YudingDateBean item) {
        try {
            helper.setText(R.id.tv, item.getDate());

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy");
            String current_system_time = simpleDateFormat2.format(System.currentTimeMillis());
            // Formatting the current time and parsing it again drops the hour, so today is the
            // start of today and a cell for today itself stays selectable.
            long today = simpleDateFormat.parse(simpleDateFormat.format(System.currentTimeMillis())).getTime();
            Calendar day = Calendar.getInstance();
            day.setTime(simpleDateFormat.parse(current_system_time+"-"+item.getDate()));
            // The 183-day limit is 15,811,200,000 ms, beyond the int range, so the long literal is
            // required. Example: late in December, an early-January item parses to about 350 days
            // back, so one year is added and it lands about ten days ahead.
            if (Math.abs(day.getTimeInMillis() - today) > 183L * 24 * 60 * 60 * 1000) {//跨年的航次：取离今天最近的那一年
                day.add(Calendar.YEAR, day.getTimeInMillis() > today ? -1 : 1);
            }
            if (day.getTimeInMillis()<today){
                helper.getView(R.id.tv).setBackgroundResource(R.drawable.bg_yuding_cannot_select);
            }else {
                if (item.isSelect()) {
                    helper.getView(R.id.tv).setBackgroundResource(R.drawable.bg_yuding_round);
                } else {

                    helper.getView(R.id.tv).setBackgroundColor(Color.WHITE);
                }
                helper.getView(R.id.tv).setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        item.setSelect(!item.isSelect());
                        for (int i = 0; i < getData().size(); i++) {
                            if (i != getData().indexOf(item)) {
                                getData().get(i).setSelect(false);
                            }

                        }
                        // The listener is called without a null check, so it must be set before
                        // any click. indexOf gives the first element equal to item.
                        listener.onSelect(getData().indexOf(item), item.isSelect());
                        notifyDataSetChanged();
                    }
                });
            }


        }catch (ParseException e){
            e.printStackTrace();
        }
    }

    public interface OnSelectListener {
        void onSelect(int position, boolean isSelect);
    }
}
