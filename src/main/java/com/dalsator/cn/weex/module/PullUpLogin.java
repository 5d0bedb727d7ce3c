package com.dalsator.cn.weex.module;

import com.dalsator.cn.util.UserManager;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.common.WXModule;

/**
 * weex页面拉起登录，登录后回到该页面
 */
public class PullUpLogin extends WXModule {

    @JSMethod(uiThread = true)
    public void pullUpLogin() {
        UserManager.goToLogin(mWXSDKInstance.getContext(), 1);
    }
}
