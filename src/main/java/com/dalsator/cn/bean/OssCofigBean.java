/*
 * Holds temporary storage credentials and a target location as data wrapping a DataBean. The key
 * id, secret and security token form one credential set, and bucketName with endpointOut name the
 * bucket and endpoint to use with them.
 */
package com.dalsator.cn.bean;

/**
 * OSS 临时凭证（/app/common/getSts）
 */
public class OssCofigBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String accessKeyId;
        /**
         * These credential fields only work as a set from one response; mixing values from two
         * responses gives mismatched credentials. They are held as plain Strings.
         */
        private String accessKeySecret;
        private String securityToken;
        private String bucketName;
        /**
         * The endpoint is stored as given by the server, with no scheme added or checked.
         */
        private String endpointOut;

        public String getAccessKeyId() {
            return accessKeyId;
        }

        public void setAccessKeyId(String accessKeyId) {
            this.accessKeyId = accessKeyId;
        }

        public String getAccessKeySecret() {
            return accessKeySecret;
        }

        public void setAccessKeySecret(String accessKeySecret) {
            this.accessKeySecret = accessKeySecret;
        }

        public String getSecurityToken() {
            return securityToken;
        }

        public void setSecurityToken(String securityToken) {
            this.securityToken = securityToken;
        }

        public String getBucketName() {
            return bucketName;
        }

        public void setBucketName(String bucketName) {
            this.bucketName = bucketName;
        }

        public String getEndpointOut() {
            return endpointOut;
        }

        public void setEndpointOut(String endpointOut) {
            this.endpointOut = endpointOut;
        }
    }
}
