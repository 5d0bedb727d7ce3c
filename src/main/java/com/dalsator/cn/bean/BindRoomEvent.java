/*
 * Holds a list of RoomBindBean values and a single RoomBindBean; each is set on its own and stays
 * null until set.
 */
package com.dalsator.cn.bean;

import java.util.List;

public class BindRoomEvent {

    List<RoomBindBean> list;
    RoomBindBean bean;

    public List<RoomBindBean> getList() {
        return list;
    }

    public void setList(List<RoomBindBean> list) {
        this.list = list;
    }

    public RoomBindBean getBean() {
        return bean;
    }

    public void setBean(RoomBindBean bean) {
        this.bean = bean;
    }
}
