/*
 * Picks the server base URL in a fixed order. A value saved in preferences wins; otherwise the
 * local address is used when the current Wi-Fi network name equals LOCAL_WIFI_NAME, and the remote
 * address in all other cases. The weex variant follows the same order with its own preference key
 * and a "/weex" suffix.
 */
package com.dalsator.baseutils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.util.Log;

public class LocalUrlUtils {
    public static final String LOCAL_WIFI_NAME = "Piano Land";

    private static String LOCAL_IP = "http://172.28.154.37";

    private static String LOCAL_WEEX_IP = LOCAL_IP + "/weex";


    private static String IP = "https://app.shipline.example";

    private static String WEEX_IP = IP + "/weex";

    public static String getLocalUrl() {
        // An empty string stored under "ip" counts as unset.
        String savedIp = SPUtils.getString("ip", "");
        if (!TextUtils.isEmpty(savedIp)) return savedIp;
        if (!TextUtils.isEmpty(getWifiName(ApplicationUtils.getContext())) &&
                TextUtils.equals(getWifiName(ApplicationUtils.getContext()), LOCAL_WIFI_NAME)) {
            return LOCAL_IP;
        }
        return IP;
    }

    public static String getLocalWeexUrl() {
        String savedWeexIp = SPUtils.getString("weexIp", "");
        if (!TextUtils.isEmpty(savedWeexIp)) return savedWeexIp;
        if (!TextUtils.isEmpty(getWifiName(ApplicationUtils.getContext())) &&
                TextUtils.equals(getWifiName(ApplicationUtils.getContext()), LOCAL_WIFI_NAME)) {
            return LOCAL_WEEX_IP;
        }
        return WEEX_IP;
    }

    public static String getWifiName(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        Log.e("wu", "wifiInfo==" + wifiInfo);
        Log.e("wu", "SSID===" + wifiInfo.getSSID());
        String wifiName = wifiInfo.getSSID();
        // Android reports a readable SSID wrapped in double quotes, so the quotes are stripped
        // before the name is compared with LOCAL_WIFI_NAME.
        if (wifiName.contains("\"")) {
            wifiName = wifiName.replace("\"", "");
        }
        return wifiName;
    }
}
