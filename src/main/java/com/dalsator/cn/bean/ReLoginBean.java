/*
 * Holds a re-login reply: a wrapper whose data object pairs an authorization value with a member
 * id, both plain strings.
 */
package com.dalsator.cn.bean;

/**
 * 切换网络后重新登录（/app/member/switchEnvironment）
 */
public class ReLoginBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Both fields stay null when the reply omits them, so check before storing either.
     */
    public static class DataBean {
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
