/*
 * Binds each group member to number_select_item, showing the name as text and passing the same
 * name to the HeadView avatar. The adapter starts with null data, and rows appear once setNewData
 * is called.
 */
package io.rong.imkit.mention;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.rong.imkit.R;
import io.rong.imkit.widget.HeadView;

/**
 * 选人adapter
 */

public class NumberSelectedAdapter extends BaseQuickAdapter<NumberInfoBean.DataBean.ListBean, BaseViewHolder> {
    public NumberSelectedAdapter() {
        super(R.layout.number_select_item, null);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, NumberInfoBean.DataBean.ListBean item) {
        viewHolder.setText(R.id.tv_name, item.getName());
        HeadView headView = viewHolder.getView(R.id.iv_head);
        headView.setName(item.getName());
    }
}
