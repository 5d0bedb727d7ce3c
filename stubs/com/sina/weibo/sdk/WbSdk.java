// Stand-in for the Weibo SDK's WbSdk (not served here): keeps the app's AuthInfo for sign-in and sharing.
package com.sina.weibo.sdk;

import android.content.Context;

import com.sina.weibo.sdk.auth.AuthInfo;

public class WbSdk {
    private static AuthInfo sAuthInfo;

    public static void install(Context context, AuthInfo authInfo) {
        sAuthInfo = authInfo;
    }

    /** The AuthInfo given to install, or null before it. */
    public static AuthInfo getAuthInfo() {
        return sAuthInfo;
    }
}
