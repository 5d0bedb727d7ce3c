package com.dalsator.cn.weex.module;

import com.dalsator.cn.util.UserManager;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.common.WXModule;

import java.util.Map;

/**
 * weex页面分享：参数kLinkTitle、kLinkURL、kLinkDescription，打开分享弹窗
 */
public class ShareModule extends WXModule {

    @JSMethod(uiThread = true)
    public void share(Map<String, String> params) {
        UserManager.gopullShare2(mWXSDKInstance.getContext(), params);
    }
}
