/*
 * One time option for a restaurant booking: a time string and a selection flag that starts false.
 */
package com.dalsator.cn.bean;

/**
 * 餐厅预订：时间选项
 */
public class YudingTimeBean {
    private String time;//HH:mm
    private boolean select;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
