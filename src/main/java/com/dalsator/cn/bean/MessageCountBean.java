/*
 * Holds per-category message counts, each with its latest entry, under data. Trip, event and other
 * categories share one shape. EventMessageBean and OtherMessageBean extend TripMessageBean and add
 * nothing, so each category exposes count, content and gmtCreated in the same way.
 */
package com.dalsator.cn.bean;

/**
 * 站内信各类未读数及最新一条（/app/message/getCount）
 */
public class MessageCountBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Each category object is null when absent, so check it before reading count.
         */
        private TripMessageBean tripMessage;
        private EventMessageBean eventMessage;
        private OtherMessageBean otherMessage;

        public TripMessageBean getTripMessage() {
            return tripMessage;
        }

        public void setTripMessage(TripMessageBean tripMessage) {
            this.tripMessage = tripMessage;
        }

        public EventMessageBean getEventMessage() {
            return eventMessage;
        }

        public void setEventMessage(EventMessageBean eventMessage) {
            this.eventMessage = eventMessage;
        }

        public OtherMessageBean getOtherMessage() {
            return otherMessage;
        }

        public void setOtherMessage(OtherMessageBean otherMessage) {
            this.otherMessage = otherMessage;
        }

        public static class TripMessageBean {
            /**
             * Unread number; an unset count reads as 0, the same as no unread messages.
             */
            private int count;
            private String content;
            /**
             * Creation time kept as a raw String; no parsing is done here.
             */
            private String gmtCreated;

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getGmtCreated() {
                return gmtCreated;
            }

            public void setGmtCreated(String gmtCreated) {
                this.gmtCreated = gmtCreated;
            }
        }

        /**
         * Adds no members; it gives the event category its own type while sharing the trip fields.
         */
        public static class EventMessageBean extends TripMessageBean {
        }

        public static class OtherMessageBean extends TripMessageBean {
        }
    }
}
