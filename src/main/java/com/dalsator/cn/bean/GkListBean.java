/*
 * Holds a destination guide list response: data wraps a DataBean whose list holds one ListBean per
 * guide. Both data and list are null when absent, so a reader must check each level before
 * iterating.
 */
package com.dalsator.cn.bean;

import java.util.List;

/**
 * 目的地攻略列表（/app/destination/list）
 */
public class GkListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One guide entry; all five fields are Strings, including id, and none is checked or
         * trimmed.
         */
        public static class ListBean {
            private String id;
            private String title;
            private String thumbnail;
            /**
             * images is a single String rather than a List, unlike picsList in GetdetailsBean, so
             * it is read as one value.
             */
            private String images;
            private String introduction;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getThumbnail() {
                return thumbnail;
            }

            public void setThumbnail(String thumbnail) {
                this.thumbnail = thumbnail;
            }

            public String getImages() {
                return images;
            }

            public void setImages(String images) {
                this.images = images;
            }

            public String getIntroduction() {
                return introduction;
            }

            public void setIntroduction(String introduction) {
                this.introduction = introduction;
            }
        }
    }
}
