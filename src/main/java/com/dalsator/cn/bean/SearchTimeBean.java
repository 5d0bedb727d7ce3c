/*
 * One selectable month: year and month are kept as separate strings, plus a check flag that starts
 * false and changes only through setCheck.
 */
package com.dalsator.cn.bean;

/**
 * 搜索页的出发月份选项
 */
public class SearchTimeBean {
    private String year;
    private String month;
    private boolean check;

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
