/*
 * Holds ProductListBean items for a list whose row layout id the caller supplies.
 */
package com.dalsator.cn.adapter;

import com.dalsator.cn.bean.ProductListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class TourAdapter extends BaseQuickAdapter<ProductListBean, BaseViewHolder> {

    public TourAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Sets no view contents, so each row shows its layout as inflated.
     */
    @Override
    protected void convert(BaseViewHolder holder, ProductListBean productListBean) {

    }

}
