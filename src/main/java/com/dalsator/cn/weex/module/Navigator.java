/*
 * Weex navigation module, with every method run on the UI thread. push opens another
 * WXPageActivity, pop finishes the most recently registered one, and selectPassenger hands the
 * page's selections and its callback to SelectPassengerActivity.
 */
package com.dalsator.cn.weex.module;

import com.dalsator.cn.MyApplication;
import com.dalsator.cn.ui.activity.SelectPassengerActivity;
import com.dalsator.cn.weex.WXPageActivity;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import java.util.ArrayList;
import java.util.List;

/**
 * weex页面的导航：打开/关闭weex页面，选择乘客
 */
public class Navigator extends WXModule {

    @JSMethod(uiThread = true)
    public void push(String url) {
        WXPageActivity.open(mWXSDKInstance.getContext(), url);
    }

    @JSMethod(uiThread = true)
    public void pop() {
        // The last entry of wxPageActivities is the page whose initView ran most recently, and an
        // empty list makes pop do nothing.
        if (!MyApplication.wxPageActivities.isEmpty()) {
            MyApplication.wxPageActivities.get(MyApplication.wxPageActivities.size() - 1).finish();
        }
    }

    @JSMethod(uiThread = true)
    public void selectPassenger(List<String> passengerInfos, String limit, String crsCabinTypeId, String voyageEndDate,
                                String voyageStartDate, JSCallback callback) {
        // A null list from the script becomes an empty ArrayList.
        ArrayList<String> selected = passengerInfos == null ? new ArrayList<>() : new ArrayList<>(passengerInfos);
        SelectPassengerActivity.open(mWXSDKInstance.getContext(), selected, limit, crsCabinTypeId, voyageEndDate,
                voyageStartDate, callback);
    }
}
