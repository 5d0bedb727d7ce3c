/*
 * Carries one flag that is set at construction; with no setter, the event cannot change once
 * built.
 */
package com.dalsator.cn.bean;

/**
 * @Description 切换网络后刷新首页和商城
 */
public class RefreshMainAndMallEvent {
    private boolean refresh;

    public RefreshMainAndMallEvent(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean isRefresh() {
        return refresh;
    }
}
