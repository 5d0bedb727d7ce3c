/*
 * Carries one chosen passenger's id, Chinese first and last name and mobile number as plain
 * strings with getters and setters; nothing is validated, so unset fields stay null.
 */
package com.dalsator.cn.bean;

/**
 * 选中的乘客，回传给 Weex 页面
 */
public class WeexPassengerBean {
    /**
     * Kept apart from the name and mobile fields, which are copied over as given.
     */
    private String passengerId;
    private String chineseFirstName;
    private String chineseLastName;
    private String mobile;

    public String getPassengerId() {
        return passengerId;
    }

    public void setPassengerId(String passengerId) {
        this.passengerId = passengerId;
    }

    public String getChineseFirstName() {
        return chineseFirstName;
    }

    public void setChineseFirstName(String chineseFirstName) {
        this.chineseFirstName = chineseFirstName;
    }

    public String getChineseLastName() {
        return chineseLastName;
    }

    public void setChineseLastName(String chineseLastName) {
        this.chineseLastName = chineseLastName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
