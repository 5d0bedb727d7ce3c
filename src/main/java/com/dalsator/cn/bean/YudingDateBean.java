/*
 * One date option for a restaurant booking: a display string and a selection flag that starts
 * false.
 */
package com.dalsator.cn.bean;

/**
 * 餐厅预订：日期选项
 */
public class YudingDateBean {
    private String date;//MM-dd\nE
    private boolean select;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
