/*
 * Renders numbers as single-select cells: the selected item gets the bg_yuding_select background
 * and the others plain white. A click toggles that item, clears all others, reports its index and
 * new state to the listener, and then rebinds every row so the backgrounds match the data.
 */
package com.dalsator.cn.adapter;

import android.graphics.Color;
import android.view.View;

import com.dalsator.cn.R;
import com.dalsator.cn.base.NoDoubleClickListener;
import com.dalsator.cn.bean.YudingNumBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class YudingNunAdapter extends BaseQuickAdapter<YudingNumBean, BaseViewHolder> {
    private OnSelectListener listener;

    public void setListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public YudingNunAdapter() {
        super(R.layout.item_yuding, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, YudingNumBean item) {
        helper.setText(R.id.tv, item.getNum() + "");
        if (item.isSelect()) {
            helper.getView(R.id.tv).setBackgroundResource(R.drawable.bg_yuding_select);
        } else {
            helper.getView(R.id.tv).setBackgroundColor(Color.WHITE);
        }
        // Each bind installs a new listener, and the 200 ms guard lives in that instance, so the
        // guard restarts whenever notifyDataSetChanged rebinds the row.
        helper.getView(R.id.tv).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                item.setSelect(!item.isSelect());
                for (int i = 0; i < getData().size(); i++) {
                    if (i != getData().indexOf(item)) {
                        getData().get(i).setSelect(false);
                    }
                }
                // setListener must be called before the first click. Clicking the selected cell
                // clears it and reports false.
                listener.onSelect(getData().indexOf(item), item.isSelect());
                notifyDataSetChanged();
            }
        });
    }

    public interface OnSelectListener {
        void onSelect(int position, boolean isSelect);
    }
}
