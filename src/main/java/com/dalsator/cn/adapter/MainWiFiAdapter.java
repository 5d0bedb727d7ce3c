/*
 * Binds entries to rows with a name, a dollar price and a tappable card.
 */
package com.dalsator.cn.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.dalsator.cn.R;
import com.dalsator.cn.bean.WifiListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MainWiFiAdapter extends BaseQuickAdapter<WifiListBean.DataBean, BaseViewHolder> {


    public MainWiFiAdapter() {
        super(R.layout.item_main_wifi, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, WifiListBean.DataBean item) {

        TextView tv_combo = helper.getView(R.id.tv_combo);
        // The name is capped at six lines and cut with an ellipsis at the end.
        tv_combo.setMaxLines(6);
        tv_combo.setSaveEnabled(true);
        tv_combo.setEllipsize(TextUtils.TruncateAt.END);
        tv_combo.setText(item.getName());
        // The price is prefixed with "$", so 5 shows "$5"; taps on cardView go to the item-child
        // click listener.
        helper.setText(R.id.tv_money,"$"+item.getPrice());
        helper.addOnClickListener(R.id.cardView);
    }
}
