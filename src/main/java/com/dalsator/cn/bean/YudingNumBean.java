/*
 * One party-size option for a restaurant booking: a count and a selection flag, starting at 0 and
 * false.
 */
package com.dalsator.cn.bean;

/**
 * 餐厅预订：人数选项
 */
public class YudingNumBean {
    private int num;
    private boolean select;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
