/*
 * Holds one voyage's name, start date and end date, plus an ordered list of day entries, each with
 * a date, departure and arrival times, a port and a description. The list keeps the order it was
 * given; nothing here sorts it by date.
 */
package com.dalsator.cn.bean;

import java.util.List;

/**
 * 行程详情（/app/voyage/getTrip）
 */
public class TripDetailBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Start and end are text, and nothing here relates them to the dates of the day entries.
     */
    public static class DataBean {
        private String voyageName;
        private String voyageStartDate;
        private String voyageEndDate;
        /**
         * Null until set; getTrip returns the stored list.
         */
        private List<TripBean> trip;

        public String getVoyageName() {
            return voyageName;
        }

        public void setVoyageName(String voyageName) {
            this.voyageName = voyageName;
        }

        public String getVoyageStartDate() {
            return voyageStartDate;
        }

        public void setVoyageStartDate(String voyageStartDate) {
            this.voyageStartDate = voyageStartDate;
        }

        public String getVoyageEndDate() {
            return voyageEndDate;
        }

        public void setVoyageEndDate(String voyageEndDate) {
            this.voyageEndDate = voyageEndDate;
        }

        public List<TripBean> getTrip() {
            return trip;
        }

        public void setTrip(List<TripBean> trip) {
            this.trip = trip;
        }

        public static class TripBean {
            private String tripDate;
            /**
             * All dates and times here are strings, so comparing them needs parsing first, and
             * nothing checks the order of departure and arrival within a day.
             */
            private String dpTime;
            private String arrTime;
            private String portName;
            /**
             * Free text kept as sent.
             */
            private String tripDesc;

            public String getTripDate() {
                return tripDate;
            }

            public void setTripDate(String tripDate) {
                this.tripDate = tripDate;
            }

            public String getDpTime() {
                return dpTime;
            }

            public void setDpTime(String dpTime) {
                this.dpTime = dpTime;
            }

            public String getArrTime() {
                return arrTime;
            }

            public void setArrTime(String arrTime) {
                this.arrTime = arrTime;
            }

            public String getPortName() {
                return portName;
            }

            public void setPortName(String portName) {
                this.portName = portName;
            }

            public String getTripDesc() {
                return tripDesc;
            }

            public void setTripDesc(String tripDesc) {
                this.tripDesc = tripDesc;
            }
        }
    }
}
