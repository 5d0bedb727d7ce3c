/*
 * Wraps a list of entertainment items, each with a thumbnail, a title, an introduction and a tag
 * string. Both the list and its items are plain holders with no logic of their own.
 */
package com.dalsator.cn.bean;

import java.util.List;

/**
 * 娱乐项目列表（/app/entertainment/list）
 */
public class ShipActionListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null until set; returned as stored.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String thumbnail;
            private String title;
            private String introduction;
            /**
             * For example "a,b,c" splits into three tags. Null must be checked before splitting,
             * and "" splits into one empty item.
             */
            private String tags;//逗号分隔

            public String getThumbnail() {
                return thumbnail;
            }

            public void setThumbnail(String thumbnail) {
                this.thumbnail = thumbnail;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getIntroduction() {
                return introduction;
            }

            public void setIntroduction(String introduction) {
                this.introduction = introduction;
            }

            public String getTags() {
                return tags;
            }

            public void setTags(String tags) {
                this.tags = tags;
            }
        }
    }
}
