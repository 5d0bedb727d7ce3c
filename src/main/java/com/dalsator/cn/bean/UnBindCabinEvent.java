/*
 * Pairs an unbind flag with an int position. Both are set by the only constructor and can be
 * changed through setters, and nothing checks the position's range.
 */
package com.dalsator.cn.bean;

/**
 * @Description 表示解绑舱房
 */

public class UnBindCabinEvent {
    private boolean unbind;

    private int position;
     public UnBindCabinEvent(boolean unbind,int position){
        this.unbind=unbind;
        this.position=position;
    }

    public boolean isUnbind() {
        return unbind;
    }

    public void setUnbind(boolean unbind) {
        this.unbind = unbind;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
