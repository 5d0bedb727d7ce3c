// Stand-in for the Weibo SDK's WbShareHandler (not served here): hands the share text to the Weibo client with a
// plain ACTION_SEND; without the client installed nothing is shared.
package com.sina.weibo.sdk.share;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.util.Log;

import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class WbShareHandler {
    private final Activity activity;
    private boolean registered;

    public WbShareHandler(Activity activity) {
        this.activity = activity;
    }

    public boolean registerApp() {
        registered = WbSdk.getAuthInfo() != null;
        return registered;
    }

    public void shareMessage(WeiboMultiMessage message, boolean clientOnly) {
        if (!registered || message.textObject == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND).setPackage("com.sina.weibo").setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, message.textObject.text);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w("WbShareHandler", "未安装微博客户端");
        }
    }
}
