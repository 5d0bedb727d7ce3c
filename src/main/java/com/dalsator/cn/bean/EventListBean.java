/*
 * Gson model of the event list: data holds a list of event summaries and a separate total count.
 */
package com.dalsator.cn.bean;

import java.util.List;

/**
 * 活动列表（/app/event/list）
 */
public class EventListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null, not empty, when the key is absent.
         */
        private List<ListBean> list;
        /**
         * Taken from the reply, not from list.size(), so the two can differ, for example a total
         * of 25 with 10 rows in this list.
         */
        private int total;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * One event summary. eventId is a string, while EventDetailBean's goodsId is an int.
         */
        public static class ListBean {
            private String eventId;
            private String title;
            private String imgUrl;
            /**
             * startTime and endTime are unparsed strings, kept as sent.
             */
            private String startTime;
            private String endTime;

            public String getEventId() {
                return eventId;
            }

            public void setEventId(String eventId) {
                this.eventId = eventId;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }
        }
    }
}
