/*
 * Renders month choices for a search filter, labelling each with its month number followed by 月.
 * Each month is styled by comparing its year and month with the year and month captured when the
 * adapter was built. Earlier months get the grey disabled style. The current month and later ones
 * show the checked style when isCheck() is true and an unchecked style otherwise.
 */
package com.dalsator.cn.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.dalsator.baseutils.FormatUtils;
import com.dalsator.cn.R;
import com.dalsator.cn.bean.SearchTimeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 选择月份 Adapter
 */
public class SearchTimeAdapter extends BaseQuickAdapter<SearchTimeBean, BaseViewHolder> {
    /**
     * Both values are set once in the constructor as a four-digit year string and a two-digit
     * month string. Every bind compares against that moment, not against the time of the bind.
     */
    private String currentYear;
    private String currentMonth;

    public SearchTimeAdapter() {
        super(R.layout.item_search_option, null);
        currentYear = FormatUtils.formatTime(System.currentTimeMillis(), "yyyy");
        currentMonth = FormatUtils.formatTime(System.currentTimeMillis(), "MM");
    }

    @Override
    protected void convert(BaseViewHolder holder, SearchTimeBean bean) {
        holder.setText(R.id.tv, bean.getMonth() + "月");
        TextView tv = ((TextView) holder.getView(R.id.tv));
        //过去的年份
        if (Integer.parseInt(currentYear) > Integer.parseInt(bean.getYear())) {
            tv.setTextColor(Color.parseColor("#B0B0B0"));
            tv.setBackgroundResource(R.drawable.bg_search_can_not_select);
        } else if (Integer.parseInt(currentYear) < Integer.parseInt(bean.getYear())) {
            //未来的年份
            if (bean.isCheck()) {
                tv.setTextColor(Color.parseColor("#4271D7"));
                tv.setBackgroundResource(R.drawable.bg_tv_search_option_check);
            } else {
                tv.setTextColor(Color.parseColor("#666666"));
                // An unchecked month in a future year uses the can_not_select background. An
                // unchecked month later in the current year uses the _test variant.
                tv.setBackgroundResource(R.drawable.bg_search_can_not_select);
            }
        } else {
            //当年未来的月份
            if (Integer.parseInt(bean.getMonth()) >= Integer.parseInt(currentMonth)) {
                if (bean.isCheck()) {
                    tv.setTextColor(Color.parseColor("#4271D7"));
                    tv.setBackgroundResource(R.drawable.bg_tv_search_option_check);
                } else {
                    tv.setTextColor(Color.parseColor("#666666"));
                    tv.setBackgroundResource(R.drawable.bg_search_can_not_select_test);
                }
            } else {
                //当年过去的月份
                tv.setTextColor(Color.parseColor("#B0B0B0"));
                tv.setBackgroundResource(R.drawable.bg_search_can_not_select);
            }
        }
    }
}
