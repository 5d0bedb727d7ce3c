/*
 * Holds the reply to a user lookup: a single DataBean rather than a list, with the found user's
 * id, name, avatar and a relation status. All members are plain getters and setters.
 */
package com.dalsator.cn.ui.activity.im.bean;

/**
 * 按手机号查找用户（/app/chat/selectFriend）
 */
public class FriendSearchBean {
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
        private String headPic;
        /**
         * Stored as a String, so any check against it compares text such as "20", not a number.
         */
        private String status;//20 已是好友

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

        public String getHeadPic() {
            return headPic;
        }

        public void setHeadPic(String headPic) {
            this.headPic = headPic;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
