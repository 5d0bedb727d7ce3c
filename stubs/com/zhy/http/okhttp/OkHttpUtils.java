// Stand-in for hongyang's okhttputils (com.zhy:okhttputils, not served here): keeps the OkHttpClient the app
// gives it and builds form posts that are really sent through it (see PostFormBuilder, RequestCall).
package com.zhy.http.okhttp;

import com.zhy.http.okhttp.builder.PostFormBuilder;

import okhttp3.OkHttpClient;

public class OkHttpUtils {
    private static volatile OkHttpClient sClient;

    public static OkHttpUtils initClient(OkHttpClient okHttpClient) {
        // Each call replaces the earlier client. lib okhttputils keeps the first client it is
        // given.
        sClient = okHttpClient;
        return new OkHttpUtils();
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    /** The client given to initClient, or a default one when the app gave none. */
    public static OkHttpClient getOkHttpClient() {
        if (sClient == null) {
            synchronized (OkHttpUtils.class) {
                if (sClient == null) {
                    sClient = new OkHttpClient();
                }
            }
        }
        return sClient;
    }
}
