/*
 * Holds an upload result as data wrapping a DataBean with a key and a url.
 */
package com.dalsator.cn.bean;

/**
 * 图片上传（/app/common/upload）
 */
public class ImageBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Both values are Strings stored as received; either may be null if the response lacks it.
     */
    public static class DataBean {
        private String key;
        private String url;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
