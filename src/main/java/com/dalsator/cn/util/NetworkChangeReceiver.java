/*
 * On each broadcast, compares the WiFi name stored in Constants.current_wifi with the current one
 * and posts a NetworkChangeEvent only when the device moves onto or off the network named
 * LOCAL_WIFI_NAME.
 */
package com.dalsator.cn.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dalsator.baseutils.LocalUrlUtils;
import com.dalsator.cn.bean.NetworkChangeEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 网络变化广播: 在船上 WiFi 与其他网络之间切换时(服务器地址随之改变), 发出 NetworkChangeEvent,
 * 页面收到后提示重新登录
 */
public class NetworkChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String wifiName = UserManager.getWifiName(context);
        boolean wasShip = TextUtils.equals(Constants.current_wifi, LocalUrlUtils.LOCAL_WIFI_NAME);
        boolean isShip = TextUtils.equals(wifiName, LocalUrlUtils.LOCAL_WIFI_NAME);
        // The new name is stored before posting, so the next broadcast is compared against this
        // one.
        Constants.current_wifi = wifiName;
        if (wasShip != isShip) {
            EventBus.getDefault().post(new NetworkChangeEvent(true));
        }
    }
}
