/*
 * Holds a single Weex JSCallback, null until set; it has the same shape as JsCallbackEvent but is
 * a distinct type.
 */
package com.dalsator.cn.bean;

import com.taobao.weex.bridge.JSCallback;

/**
 * @Description component-里的成员验签，刷卡后
 */
public class VerifySignEvent {
    JSCallback callback;

    public JSCallback getCallback() {
        return callback;
    }

    public void setCallback(JSCallback callback) {
        this.callback = callback;
    }
}
