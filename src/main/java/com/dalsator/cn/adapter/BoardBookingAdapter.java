/*
 * Inflates a board-booking row for each string item but binds nothing from the item, so every row
 * looks as the layout was inflated.
 */
package com.dalsator.cn.adapter;

import com.dalsator.cn.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class BoardBookingAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public BoardBookingAdapter() {
        super(R.layout.item_board_booking, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }
}
