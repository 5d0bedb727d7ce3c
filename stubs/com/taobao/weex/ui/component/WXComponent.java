// Stand-in for Weex's WXComponent (not served here): a native view a page's tag is rendered into; its host view is
// made on first use by initComponentHostView, and @WXComponentProp setters take the tag's attributes.
package com.taobao.weex.ui.component;

import android.content.Context;
import android.view.View;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.ui.action.BasicComponentData;

public abstract class WXComponent<T extends View> {
    private final WXSDKInstance mInstance;
    private T mHost;

    public WXComponent(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        mInstance = instance;
    }

    protected abstract T initComponentHostView(Context context);

    public T getHostView() {
        if (mHost == null) {
            mHost = initComponentHostView(mInstance.getContext());
        }
        return mHost;
    }

    public WXSDKInstance getInstance() {
        return mInstance;
    }
}
