/*
 * Lists countries and shows a letter header above the first entry of each letter. The map given to
 * setCountry holds, for each letter code, the list position where that letter starts. convert
 * shows the header when a row's position matches one of those values, and getLetterIndex returns
 * the position to scroll to for a code.
 */
package com.dalsator.cn.adapter;

import android.view.View;

import com.dalsator.cn.R;
import com.dalsator.cn.bean.CountryListBean;
import com.dalsator.cn.util.PwdInputUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class CountryAdapter extends BaseQuickAdapter<CountryListBean.DataBean.ListBean, BaseViewHolder> {
    private Map<String, Integer> country = new HashMap<>();

    public void setCountry(Map<String, Integer> country) {
        this.country = country;
    }

    public CountryAdapter() {
        super(R.layout.item_country, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CountryListBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_country, item.getDictValue());
        // Only names starting with a letter can get a header. For example, with the map {"B": 5},
        // the row at position 5 shows "B". An empty name makes substring throw.
        if (PwdInputUtil.isAllLetter(item.getDictValue().substring(0, 1))) {
            Iterator<Map.Entry<String, Integer>> it = country.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, Integer> entry = it.next();
                // The Integer is unboxed, so positions are compared by value. indexOf uses equals,
                // so two equal items both resolve to the first one's position.
                if (entry.getValue() == getData().indexOf(item)) {
                    helper.getView(R.id.tv_index).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_index, item.getDictValue().substring(0, 1));
                    return;
                } else {
                    helper.getView(R.id.tv_index).setVisibility(View.GONE);
                }
            }
        } else {
            helper.getView(R.id.tv_index).setVisibility(View.GONE);
        }
    }

    /**
     * An unknown code returns 0, which scrolls to the top of the list.
     */
    public int getLetterIndex(String code) {
        int position = 0;
        Integer index = country.get(code);
        if (index != null)
            return index;
        else return position;
    }
}
