/*
 * Holds one Weex JSCallback, null until setCallback, so whoever receives this object can later
 * invoke the JavaScript side.
 */
package com.dalsator.cn.bean;

import com.taobao.weex.bridge.JSCallback;

public class JsCallbackEvent {
    JSCallback  callback;

    public JSCallback getCallback() {
        return callback;
    }

    public void setCallback(JSCallback callback) {
        this.callback = callback;
    }
}
