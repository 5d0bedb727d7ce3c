/*
 * Contract for a ViewState state view: its layout id, setup run after ViewState fills mRootView,
 * and which ids trigger reload clicks.
 */
package io.rong.imkit.widget;

import android.view.View;

public abstract class BaseItemView {
    /**
     * 异常界面视图
     *
     * @return 布局文件
     */
    public abstract int getLayout();

    /**
     * 初始化View
     */
    public abstract void initView();

    /**
     * 获取点击控件的id，NULL代表全部控件可点击
     *
     * @return View...
     */
    public abstract int[] getClickViewId();

    public View mRootView;
}
