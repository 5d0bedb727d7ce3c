/*
 * Holds a friend's profile reply as one DataBean that keeps only the friend's id and name, through
 * plain getters and setters.
 */
package com.dalsator.cn.ui.activity.im.bean;

/**
 * 好友资料（/app/chat/selectFriendDetails）
 */
public class IMUserInfo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String friendId;
        private String name;

        public String getFriendId() {
            return friendId;
        }

        public void setFriendId(String friendId) {
            this.friendId = friendId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
