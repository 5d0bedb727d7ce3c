/*
 * Gson model of the bind-mobile reply, which carries an authorization string and a member id
 * inside data.
 */
package com.dalsator.cn.bean;

/**
 * 第三方账号绑定手机（/app/member/bindMobile）
 */
public class BindPhoneBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Both fields stay null when the reply omits them, so a caller storing them must check
         * first.
         */
        private String authorization;
        private String memberId;

        public String getAuthorization() {
            return authorization;
        }

        public void setAuthorization(String authorization) {
            this.authorization = authorization;
        }

        public String getMemberId() {
            return memberId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }
    }
}
