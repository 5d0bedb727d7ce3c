/*
 * Empty/error item for ViewState: only its image triggers reload, and initView sets the fixed
 * message text, relying on ViewState having filled mRootView first.
 */
package com.dalsator.cn.base.widget;

import android.widget.ImageView;
import android.widget.TextView;

import com.dalsator.cn.R;

/**
 * 空数据状态
 */

public class EmptyErrorView extends BaseItemView{
    @Override
    public int getLayout() {
        return R.layout.view_empty_error;
    }

    @Override
    public int[] getClickViewId() {
        return new int[]{R.id.img_empty};
    }

    @Override
    public void initView() {
        ImageView imgEmpty = (ImageView) mRootView.findViewById(R.id.img_empty);
        TextView tvEmpty = (TextView) mRootView.findViewById(R.id.tv_empty);
        tvEmpty.setText("未查找到数据...");
    }



}
