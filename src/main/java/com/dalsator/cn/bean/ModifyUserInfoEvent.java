/*
 * Wraps one boolean saying whether user info changed; the constructor sets it and the setter can
 * change it later.
 */
package com.dalsator.cn.bean;

/**
 * @Description 表示用户个人信息-->信息有修改
 */

public class ModifyUserInfoEvent {
    private boolean infoChanged;
    public ModifyUserInfoEvent(boolean infoChanged) {
        this.infoChanged = infoChanged;
    }

    public boolean isInfoChanged() {
        return infoChanged;
    }
    public void setInfoChanged(boolean infoChanged) {
        this.infoChanged = infoChanged;
    }
}
