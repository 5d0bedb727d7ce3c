/*
 * Event whose only data is its type string; the type parameter T is not used in the class body.
 */
package com.dalsator.cn.ui.activity.im.bean;

/**
 * 通用事件，以 type 区分（如 "update"、"deleteGroup"、"finishConverSationPage"、"ydSuccess"）
 */
public class CommonEvent<T> {
    private String type;

    public CommonEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
