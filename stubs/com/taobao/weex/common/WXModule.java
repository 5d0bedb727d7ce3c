// Stand-in for Weex's WXModule (not served here): base of a native module; knows the page that calls it.
package com.taobao.weex.common;

import com.taobao.weex.WXSDKInstance;

public abstract class WXModule {
    public WXSDKInstance mWXSDKInstance;
}
