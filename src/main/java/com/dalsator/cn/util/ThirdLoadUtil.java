/*
 * Starts WeChat OAuth login through the OpenSDK. It checks that the WeChat app is installed,
 * registers the app ID and sends an authorization request; the result arrives asynchronously,
 * outside this class.
 */
package com.dalsator.cn.util;

import android.content.Context;

import com.dalsator.baseutils.MyToast;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 第三方登录入口
 */
public class ThirdLoadUtil {

    /** 微信开放平台的 AppID: 真实的 ID 不在本仓库中, 这里是占位(与 ShareUtils 相同) */
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";

    /**
     * 拉起微信授权登录; 授权结果由微信回调 wxapi.WXEntryActivity, 再以 WxLoginEvent 通知登录页
     */
    public static void callWX(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, WX_APP_ID, true);
        if (!api.isWXAppInstalled()) {
            MyToast.show("您还未安装微信客户端");
            return;
        }
        api.registerApp(WX_APP_ID);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The state value comes back with the authorization response, so it can be compared to
        // match that response to this request.
        req.state = "dalsator_wx_login";
        api.sendReq(req);
    }
}
