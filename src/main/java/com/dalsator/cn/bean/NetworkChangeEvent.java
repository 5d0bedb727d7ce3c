/*
 * Wraps one boolean for a network change; the constructor sets it and setNetChanged can overwrite
 * it afterwards.
 */
package com.dalsator.cn.bean;

/**
 * @Description 网络切换
 */

public class NetworkChangeEvent {
    //表示网络状态是否变化
    private boolean isNetChanged;
    public NetworkChangeEvent(boolean isNetChanged){
        this.isNetChanged=isNetChanged;
    }

    public boolean isNetChanged() {
        return isNetChanged;
    }

    public void setNetChanged(boolean netChanged) {
        isNetChanged = netChanged;
    }
}
