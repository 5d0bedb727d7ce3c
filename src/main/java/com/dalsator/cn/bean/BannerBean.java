/*
 * Gson model of the banner list: data holds a list of entries, each with an image address, a link
 * and a link type.
 */
package com.dalsator.cn.bean;

import java.util.List;

/**
 * 首页轮播图（/app/banner/list）
 */
public class BannerBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null when the key is absent, so it needs a null check before its size is read.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            /**
             * imgUrl and link are plain strings, and nothing here checks their form.
             */
            private String imgUrl;
            private String link;
            /**
             * An int whose values aren't defined here. It is 0 when the key is missing.
             */
            private int linkType;

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public String getLink() {
                return link;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public int getLinkType() {
                return linkType;
            }

            public void setLinkType(int linkType) {
                this.linkType = linkType;
            }
        }
    }
}
