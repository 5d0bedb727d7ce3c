/*
 * Gson model of one event's detail: a title, an image, a time range and explanation text, plus
 * three int codes for the status, the type and the linked item.
 */
package com.dalsator.cn.bean;

/**
 * 活动详情（/app/event/get）
 * eventStatus: 30 已结束; eventType: 10 航线, 20 免税商品（goodsId 为对应的航线/商品）
 */
public class EventDetailBean {
    /**
     * Null when the reply lacks data.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String title;
        private String imgUrl;
        /**
         * startTime and endTime are strings, and nothing here compares them with the current time
         * or with eventStatus.
         */
        private String startTime;
        private String endTime;
        /**
         * explains holds the event text as one string and may be null.
         */
        private String explains;
        /**
         * A missing eventStatus stays 0, which is not the ended value 30.
         */
        private int eventStatus;
        /**
         * A missing eventType stays 0, which matches neither listed type, so code that branches on
         * it needs a fallback.
         */
        private int eventType;
        /**
         * An int, so a missing key reads as 0 and can't be told apart from an id of 0.
         */
        private int goodsId;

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

        public String getExplains() {
            return explains;
        }

        public void setExplains(String explains) {
            this.explains = explains;
        }

        public int getEventStatus() {
            return eventStatus;
        }

        public void setEventStatus(int eventStatus) {
            this.eventStatus = eventStatus;
        }

        public int getEventType() {
            return eventType;
        }

        public void setEventType(int eventType) {
            this.eventType = eventType;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }
    }
}
