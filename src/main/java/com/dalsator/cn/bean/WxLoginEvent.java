/*
 * Carries one openid, set only through the constructor; no setter exists, so it cannot change
 * afterwards.
 */
package com.dalsator.cn.bean;

/**
 * @Description 微信授权登录的结果
 */
public class WxLoginEvent {
    private String openid;

    public WxLoginEvent(String openid) {
        this.openid = openid;
    }

    public String getOpenid() {
        return openid;
    }
}
