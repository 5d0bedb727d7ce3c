/*
 * Keeps the logged-in user's session data in SPUtils storage: login token, member id,
 * authorization, phone, nickname, anchor id and IM identity, plus a per-install UUID. Only the
 * login token is also cached in memory, through sToken and isUserLoaded, which saveToken sets and
 * userLogout resets. The class also opens login and share screens and reads device location and
 * Wi-Fi state.
 */
package com.dalsator.cn.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.dalsator.baseutils.SPUtils;
import com.dalsator.cn.ui.activity.login.LoginActivity;
import com.dalsator.cn.widget.ShareDialog;

import java.util.Map;
import java.util.UUID;

public class UserManager {

    private static final String SP_KEY_TOKEN = "USER_TOKEN";
    private static final String ANCHORID = "anchorId";
    private static final String SP_IM_TOKEN = "IM_USER_TOKEN";
    private static final String SP_IM_USERID = "IM_USER_ID";
    private static final String SP_IM_HEADPIC = "IM_HEAD_PIC";
    private static final String SP_IM_NAME = "IM_USER_NAME";

    /**
     * True only after saveToken in this process and until userLogout; while it is false, getToken
     * re-reads storage on every call.
     */
    private static boolean isUserLoaded;
    private static String sToken;
    public static boolean verifySign;

    private static final String USER_PHONE = "USER_PHONE";
    private static final String USER_NICKNAME = "USER_NICKNAME";
    public static final String MEMBER_ID = "MEMBER_ID";
    public static final String AUTHORIZATION = "AUTHORIZATION";

    /**
     * Before any saveToken, each call reads storage and refreshes sToken; afterwards it returns
     * the cached value without reading storage. It returns "" when no token is stored.
     */
    public static String getToken() {
        if (isUserLoaded) {
            return sToken;
        }
        sToken = SPUtils.getString(SP_KEY_TOKEN, "");

        return sToken;
    }

    public static String getSpImToken() {
        return SPUtils.getString(SP_IM_TOKEN, "");
    }

    public static void saveImToken(String token) {
        SPUtils.saveString(SP_IM_TOKEN, token);
    }

    public static String getSpImUserid() {
        return SPUtils.getString(SP_IM_USERID, "");
    }

    public static void setSpImUserid(String token) {
        SPUtils.saveString(SP_IM_USERID, token);
    }

    public static String getSpImName() {
        return SPUtils.getString(SP_IM_NAME, "");
    }

    public static void setSpImName(String token) {
        SPUtils.saveString(SP_IM_NAME, token);
    }

    public static String getSpImHeadpic() {
        return SPUtils.getString(SP_IM_HEADPIC, "");
    }

    public static void setSpImHeadpic(String token) {
        SPUtils.saveString(SP_IM_HEADPIC, token);
    }

    public static String getPhone() {
        return SPUtils.getString(USER_PHONE, "");
    }

    public static String getNickname() {
        return SPUtils.getString(USER_NICKNAME, "");
    }

    public static String getAnchorId() {
        return SPUtils.getString(ANCHORID, "");
    }

    public static void saveAnchorId(String anchorId) {
        SPUtils.saveString(ANCHORID, anchorId);
    }

    public static void saveToken(String token) {
        isUserLoaded = true;
        SPUtils.saveString(SP_KEY_TOKEN, token);
        UserManager.sToken = token;
    }

    public static void saveMemberId(String memberId) {
        SPUtils.saveString(MEMBER_ID, memberId);
    }

    public static String getMemberId() {
        return SPUtils.getString(MEMBER_ID, "");
    }

    /**
     * Stored under its own key; the authorization header in PublicHttpParams comes from getToken,
     * not from this value.
     */
    public static void saveAuthorization(String authorization) {
        SPUtils.saveString(AUTHORIZATION, authorization);
    }

    public static void saveNickname(String nickname) {
        SPUtils.saveString(USER_NICKNAME, nickname);
    }

    public static void savePhone(String phone) {
        SPUtils.saveString(USER_PHONE, phone);
    }


    /**
     * Reads storage directly rather than the in-memory cache, so any non-empty stored token counts
     * as logged in.
     */
    public static boolean isUserLogin() {
        String token = SPUtils.getString(SP_KEY_TOKEN, "");
        return !TextUtils.isEmpty(token);
    }

    public static void goToLoginCheckVerifySign(Context context) {
    }

    public static void goToLogin(Context context) {
        LoginActivity.open(context);
    }

    public static void goToLogin(Context context, int requestCode) {
        LoginActivity.open(context, requestCode);
    }

    public static void gopullShare(Context context) {
        ShareDialog shareDialog = new ShareDialog(context);
        shareDialog.show();
    }

    /**
     * context must be an Activity because it is cast before the dialog is built; any other Context
     * throws ClassCastException.
     */
    public static void gopullShare2(Context context, Map<String, String> paramsMap) {
        ShareDialog shareDialog = new ShareDialog((Activity) context, paramsMap);
        shareDialog.show();
    }

    /**
     * 获取设备唯一uuid
     */
    public static String getUuid() {
        // The first call stores a random UUID, and later calls return that same value; userLogout
        // does not clear it.
        if ((TextUtils.isEmpty(SPUtils.getString("uuid", "")))) {
            SPUtils.saveString("uuid", UUID.randomUUID().toString());
        }
        return SPUtils.getString("uuid", "");
    }

    /**
     * 用户登出
     */
    public static void userLogout() {
        SPUtils.saveString(USER_PHONE, "");
        SPUtils.saveString(USER_NICKNAME, "");
        SPUtils.saveString(SP_KEY_TOKEN, "");
        SPUtils.saveString(MEMBER_ID, "");
        SPUtils.saveString(SP_KEY_TOKEN, "");
        SPUtils.saveString(SP_IM_TOKEN, "");
        SPUtils.saveString(SP_IM_HEADPIC, "");
        SPUtils.saveString(SP_IM_NAME, "");
        SPUtils.saveString(SP_IM_USERID,"");
        SPUtils.saveString(AUTHORIZATION, "");
        // 丢弃内存中缓存的token
        isUserLoaded = false;
        // Resetting the flag and the cache makes the next getToken read the now-empty stored token
        // instead of returning the old one.
        sToken = "";
    }

    /**
     * GPS是否打开
     *
     * @param context
     * @return
     */
    public static boolean isOPen(final Context context) {
        LocationManager locationManager
                = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // GPS定位
        boolean isGpsProvider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        //从网络获取定位信息
        boolean isNetWorkProvider = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // Location counts as on when either the GPS provider or the network provider is enabled.
        if (isGpsProvider || isNetWorkProvider) {
            return true;
        }
        return false;
    }

    /**
     * 跳转到GPS设置页面
     *
     * @param context
     */
    public static void openGpsSettings(final Context context) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context such as the
        // application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 获取当前WiFi的名称
     *
     * @param context
     * @return
     */
    public static String getWifiName(final Context context) {
        WifiManager wifiManager = (WifiManager)
                context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        Log.e("wu", "wifiInfo==" + wifiInfo);
        Log.e("wu", "SSID===" + wifiInfo.getSSID());

        String SSID =wifiInfo.getSSID();
        // The SSID may be wrapped in double quotes, so "\"Home\"" becomes "Home"; any other value
        // passes through unchanged.
        if(SSID.contains("\"")){
            return SSID.replace("\"","");
        } else {
            return  SSID;
        }
    }
}
