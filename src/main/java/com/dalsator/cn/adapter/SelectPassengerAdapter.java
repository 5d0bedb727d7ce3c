/*
 * Binds saved passengers into item_select_passenger rows. Each row shows a selected or unselected
 * circle from the item's select flag, the full name as last name followed by first name, the
 * mobile number, and a 修改 label.
 */
package com.dalsator.cn.adapter;

import android.widget.TextView;

import com.dalsator.cn.R;
import com.dalsator.cn.bean.PassengerListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SelectPassengerAdapter extends BaseQuickAdapter<PassengerListBean.DataBean.ListBean, BaseViewHolder> {
    public SelectPassengerAdapter() {
        super(R.layout.item_select_passenger, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, PassengerListBean.DataBean.ListBean bean) {
        if (bean.isSelect()){
            holder.getView(R.id.iv_select).setBackgroundResource(R.mipmap.icon_circle_selected);
        }else {
            holder.getView(R.id.iv_select).setBackgroundResource(R.mipmap.icon_circle_unselect);
        }
        TextView tvChange = (TextView) holder.getView(R.id.tv_change);
        holder.setText(R.id.tv_name,bean.getChineseLastName()+bean.getChineseFirstName());
        holder.setText(R.id.tv_phone,bean.getMobile());
        tvChange.setText("修改");
        // Registers the label as a child view click. Taps on it go to the item-child click
        // listener the caller sets on the adapter, not to a listener here.
        holder.addOnClickListener(R.id.tv_change);
    }
}
