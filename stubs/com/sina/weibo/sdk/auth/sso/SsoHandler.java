// Stand-in for the Weibo SDK's SsoHandler (not served here). Sign-in asks the Weibo client for a token with
// startActivityForResult; its answer comes back through authorizeCallBack (RESULT_OK with "access_token" -> onSuccess,
// with "error" -> onFailure, anything else -> cancel). No client installed -> onFailure. Nothing is minted here.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;

public class SsoHandler {
    public static final int REQUEST_CODE_SSO_AUTH = 32973;
    private final Activity activity;
    private WbAuthListener listener;

    public SsoHandler(Activity activity) {
        this.activity = activity;
    }

    public void authorizeClientSso(WbAuthListener listener) {
        this.listener = listener;
        AuthInfo authInfo = WbSdk.getAuthInfo();
        if (authInfo == null) {
            listener.onFailure(new WbConnectErrorMessage("sdk_not_installed", "请先初始化微博SDK"));
            return;
        }
        Intent intent = new Intent().setClassName("com.sina.weibo", "com.sina.weibo.SSOActivity")
                .putExtra("appKey", authInfo.getAppKey())
                .putExtra("redirectUri", authInfo.getRedirectUrl())
                .putExtra("scope", authInfo.getScope())
                .putExtra("packagename", activity.getPackageName());
        try {
            activity.startActivityForResult(intent, REQUEST_CODE_SSO_AUTH);
        } catch (ActivityNotFoundException e) {
            listener.onFailure(new WbConnectErrorMessage("client_not_installed", "未安装微博客户端"));
        }
    }

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE_SSO_AUTH || listener == null) {
            return;
        }
        if (resultCode != Activity.RESULT_OK || data == null) {
            listener.cancel();
            return;
        }
        String error = data.getStringExtra("error");
        Oauth2AccessToken token = Oauth2AccessToken.parseAccessToken(data.getExtras());
        if (error != null || token == null) {
            String description = data.getStringExtra("error_description");
            listener.onFailure(new WbConnectErrorMessage(error, description == null ? "微博授权失败" : description));
        } else {
            listener.onSuccess(token);
        }
    }
}
