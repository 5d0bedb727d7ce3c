/*
 * Holds one category of messages as data, then DataBean, then a list of ListBean entries, each
 * with a title, content and creation time.
 */
package com.dalsator.cn.bean;

import java.util.List;

/**
 * 站内信某一类消息列表（/app/message/list）
 */
public class MessageListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null when the response has no list; callers check it before iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String title;
            private String content;
            /**
             * Kept as a raw String. MessageCountBean names its time field gmtCreated, so the two
             * beans use different key names for a similar value.
             */
            private String createTime;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
        }
    }
}
