/*
 * Pairs an update flag with a new name String, both passed to the only constructor. nameNew may be
 * null since nothing checks it, and setters allow later changes.
 */
package com.dalsator.cn.bean;

/**
 * @Description 表示更新编辑component 的值
 */

public class UpdateGroupNameEvent {
    private boolean update;
    private String nameNew;

    public UpdateGroupNameEvent(boolean update,String nameNew){
        this.update=update;
        this.nameNew=nameNew;
    }

    public boolean isUpdate() {
        return update;
    }

    public void setUpdate(boolean update) {
        this.update = update;
    }

    public String getNameNew() {
        return nameNew;
    }

    public void setNameNew(String nameNew) {
        this.nameNew = nameNew;
    }
}
