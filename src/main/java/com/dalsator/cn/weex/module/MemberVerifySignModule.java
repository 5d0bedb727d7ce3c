/*
 * Forwards a Weex verifySign call as a VerifySignEvent on the default EventBus, carrying the JS
 * callback so whichever subscriber handles the event can answer the page.
 */
package com.dalsator.cn.weex.module;

import com.dalsator.cn.bean.VerifySignEvent;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import org.greenrobot.eventbus.EventBus;

/**
 * weex页面的成员验签：交给MainActivity调/app/member/verifySign，结果{success:"1"/"0"}回调给页面
 */
public class MemberVerifySignModule extends WXModule {

    @JSMethod(uiThread = true)
    public void verifySign(JSCallback callback) {
        VerifySignEvent event = new VerifySignEvent();
        event.setCallback(callback);
        EventBus.getDefault().post(event);
    }
}
