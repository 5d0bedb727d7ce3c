/*
 * Gson model of a version-check reply: the latest version string, an update mode and a download
 * URL.
 */
package com.dalsator.cn.bean;

/**
 * 版本检查（/app/version/selectOne）
 * updateWay: 1 强制更新
 */
public class AppVersionBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Kept as a string, and nothing here compares it with the installed version.
         */
        private String version;
        /**
         * A missing updateWay stays 0, which is not the forced value 1.
         */
        private int updateWay;
        private String url;

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public int getUpdateWay() {
            return updateWay;
        }

        public void setUpdateWay(int updateWay) {
            this.updateWay = updateWay;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
