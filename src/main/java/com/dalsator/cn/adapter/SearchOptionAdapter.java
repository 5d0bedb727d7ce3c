/*
 * Renders search filter options from a dictionary list into item_search_option rows. Each row is
 * styled by the item's check flag: the checked background with blue text when it is selected, and
 * the unchecked background with grey text otherwise. The dictValue is shown as the label.
 */
package com.dalsator.cn.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.dalsator.cn.R;
import com.dalsator.cn.bean.SearchDistBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SearchOptionAdapter extends BaseQuickAdapter<SearchDistBean.DataBean.ListBean, BaseViewHolder> {

    public SearchOptionAdapter() {
        super(R.layout.item_search_option, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, SearchDistBean.DataBean.ListBean bean) {
        // Both branches set the background and the text color, so a recycled row never keeps the
        // previous item's style.
        if (bean.isCheck()){
            ((TextView)holder.getView(R.id.tv)).setBackgroundResource(R.drawable.bg_tv_search_option_check);
            ((TextView)holder.getView(R.id.tv)).setTextColor(Color.parseColor("#4271D7"));
        }else {
            ((TextView)holder.getView(R.id.tv)).setBackgroundResource(R.drawable.bg_tv_search_option_uncheck);
            ((TextView)holder.getView(R.id.tv)).setTextColor(Color.parseColor("#666666"));
        }
        holder.setText(R.id.tv,bean.getDictValue());
    }
}
