/*
 * Shows each contact with a selection circle, a full Chinese name (last name then first name, no
 * space), phone and email. The circle reflects only the item's select flag, so changing a
 * selection means updating the flag and refreshing the row. Taps on the change button go to the
 * child-click listener.
 */
package com.dalsator.cn.adapter;

import com.dalsator.cn.R;
import com.dalsator.cn.bean.ContactListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ContactListAdapter extends BaseQuickAdapter<ContactListBean.DataBean.ListBean, BaseViewHolder> {
    public ContactListAdapter() {
        super(R.layout.item_select_contact, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContactListBean.DataBean.ListBean item) {
        if (item.isSelect()) {
            helper.getView(R.id.iv_select).setBackgroundResource(R.mipmap.icon_circle_selected);
        } else {
            helper.getView(R.id.iv_select).setBackgroundResource(R.mipmap.icon_circle_unselect);
        }
        helper.setText(R.id.tv_name, item.getChineseLastName() + item.getChineseFirstName());
        helper.setText(R.id.tv_phone, item.getMobile());
        helper.setText(R.id.tv_email, item.getEmail());
        helper.addOnClickListener(R.id.tv_change);
    }
}
