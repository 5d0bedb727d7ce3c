/*
 * Exposes toEventDetails to Weex scripts; it opens the activity detail screen for the given ID on
 * the UI thread, using the page's context.
 */
package com.dalsator.cn.weex.module;

import com.dalsator.cn.ui.activity.ActiveDetailActivity;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.common.WXModule;

/**
 * weex页面打开活动详情
 */
public class EventDetailsModule extends WXModule {

    @JSMethod(uiThread = true)
    public void toEventDetails(String eventId) {
        ActiveDetailActivity.open(mWXSDKInstance.getContext(), eventId);
    }
}
