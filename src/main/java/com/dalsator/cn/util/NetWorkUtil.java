/*
 * Thin static wrapper that delegates the connectivity check to NetworkUtils.isConnected with the
 * given context.
 */
package com.dalsator.cn.util;

import android.content.Context;

import com.dalsator.myokhttp.intercepter.NetworkUtils;

public class NetWorkUtil {

    /**
     * 是否有可用网络(同 NetworkUtils.isConnected)
     */
    public static boolean isNetworkAvailable(Context context) {
        return NetworkUtils.isConnected(context);
    }
}
