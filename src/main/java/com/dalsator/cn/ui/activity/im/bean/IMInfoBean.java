/*
 * Holds the reply that registers the user for instant messaging: one DataBean with a token, the
 * user's id, display name and portrait. None of the code shown here reads it; it is a plain holder
 * of getters and setters.
 */
package com.dalsator.cn.ui.activity.im.bean;

/**
 * 融云账号（/app/chat/register）
 */
public class IMInfoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Kept as received; nothing here validates the fields, so any value the reply leaves out
         * stays null.
         */
        private String token;
        private String userId;
        private String userName;
        private String userPortrait;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserPortrait() {
            return userPortrait;
        }

        public void setUserPortrait(String userPortrait) {
            this.userPortrait = userPortrait;
        }
    }
}
