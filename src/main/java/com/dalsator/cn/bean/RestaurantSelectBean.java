/*
 * Holds one restaurant's details plus booking limits and a list of time windows, where each window
 * gives a start, an end and a step in minutes. The bean only stores these values. Turning a window
 * into bookable times, and checking a party size against minReserve and maxReserve, both happen
 * outside this class.
 */
package com.dalsator.cn.bean;

import java.util.List;

/**
 * 餐厅详情（/app/restaurant/selectDetails）
 */
public class RestaurantSelectBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String restaurantId;
        private String name;
        private String picUrl;
        private String floor;
        private int maxNum;
        private String explains;
        /**
         * Both limits are ints that read 0 when absent, so a reply without them yields a range of
         * 0 to 0; nothing here checks that the minimum is not above the maximum.
         */
        private int minReserve;
        private int maxReserve;
        /**
         * Null when the reply has no windows; the list is returned as stored, not copied.
         */
        private List<AppointmentTimesBean> appointmentTimes;

        public String getRestaurantId() {
            return restaurantId;
        }

        public void setRestaurantId(String restaurantId) {
            this.restaurantId = restaurantId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getFloor() {
            return floor;
        }

        public void setFloor(String floor) {
            this.floor = floor;
        }

        public int getMaxNum() {
            return maxNum;
        }

        public void setMaxNum(int maxNum) {
            this.maxNum = maxNum;
        }

        public String getExplains() {
            return explains;
        }

        public void setExplains(String explains) {
            this.explains = explains;
        }

        public int getMinReserve() {
            return minReserve;
        }

        public void setMinReserve(int minReserve) {
            this.minReserve = minReserve;
        }

        public int getMaxReserve() {
            return maxReserve;
        }

        public void setMaxReserve(int maxReserve) {
            this.maxReserve = maxReserve;
        }

        public List<AppointmentTimesBean> getAppointmentTimes() {
            return appointmentTimes;
        }

        public void setAppointmentTimes(List<AppointmentTimesBean> appointmentTimes) {
            this.appointmentTimes = appointmentTimes;
        }

        public static class AppointmentTimesBean {
            /**
             * Times are text in the noted pattern, for example "11:30:00", so comparing them or
             * stepping through them needs parsing first.
             */
            private String startTime;//HH:mm:ss
            private String endTime;
            /**
             * In minutes: a window from 11:00:00 to 12:00:00 with 30 here spans 60 minutes, which
             * is two steps of 30.
             */
            private int timeInterval;//分钟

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

            public int getTimeInterval() {
                return timeInterval;
            }

            public void setTimeInterval(int timeInterval) {
                this.timeInterval = timeInterval;
            }
        }
    }
}
