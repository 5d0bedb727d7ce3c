/*
 * Lists saved passengers, one row each, with the Chinese name (last name first, no separator) and
 * the mobile number.
 */
package com.dalsator.cn.adapter;

import com.dalsator.cn.R;
import com.dalsator.cn.bean.PassengerListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class PassengerAdapter extends BaseQuickAdapter<PassengerListBean.DataBean.ListBean, BaseViewHolder> {
    public PassengerAdapter() {
        super(R.layout.item_passenger, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, PassengerListBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_name, item.getChineseLastName() + item.getChineseFirstName());
        helper.setText(R.id.tv_phone, item.getMobile());
    }
}
