/*
 * Base for one overlay state: ViewState inflates getLayout into mRootView, calls initView, then
 * wires the click ids for reload.
 */
package com.dalsator.cn.base.widget;

import android.view.View;

/**
 * itemView
 */

public abstract class BaseItemView {
    /**
     * 得到layout
     */
    public abstract int getLayout();

    /**
     * 得到点击views的id
     */
    public abstract int[] getClickViewId();

    /**
     * 初始化UI
     */
    public abstract void initView();

    public View mRootView;
}
