/*
 * Opens Weex pages in WXPageActivity. toRouteDetail builds the URL from the local Weex base plus
 * "/page/RouteDetail.js" and passes a title, 0 and the route id. The other methods forward the
 * caller's URL unchanged.
 */
package com.dalsator.cn.util;

import android.app.Activity;
import android.content.Context;

import com.dalsator.baseutils.LocalUrlUtils;
import com.dalsator.cn.weex.WXPageActivity;

public class WeexRouterUtil {

    public static void toRouteDetail(Activity activity, String routeId) {
        WXPageActivity.open(activity, LocalUrlUtils.getLocalWeexUrl() + "/page/RouteDetail.js", "航线详情", 0, routeId);
    }

    public static void unsubscribePolicy(Context activity, String url) {
        WXPageActivity.open(activity, url);
    }

    public static void contractPolicy(Context context, String url) {
        WXPageActivity.open(context, url);
    }

    public static void predeterminedPolicy(Context context, String url) {
        WXPageActivity.open(context, url);
    }

    public static void toWeexPage(Context context, String url) {
        WXPageActivity.open(context, url);
    }
}
