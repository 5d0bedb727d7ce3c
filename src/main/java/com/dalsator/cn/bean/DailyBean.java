/*
 * Gson model of the daily onboard report: data holds a port name, the current date, markArea and a
 * trip description, all as strings.
 */
package com.dalsator.cn.bean;

/**
 * 船上日报（/app/daily/getDaily）
 */
public class DailyBean {
    /**
     * Null when the reply lacks data, so callers check it before reading any field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String portName;
        /**
         * currDate is kept as sent, and nothing here parses it.
         */
        private String currDate;
        /**
         * markArea and tripDesc are each null when their key is absent.
         */
        private String markArea;
        private String tripDesc;

        public String getPortName() {
            return portName;
        }

        public void setPortName(String portName) {
            this.portName = portName;
        }

        public String getCurrDate() {
            return currDate;
        }

        public void setCurrDate(String currDate) {
            this.currDate = currDate;
        }

        public String getMarkArea() {
            return markArea;
        }

        public void setMarkArea(String markArea) {
            this.markArea = markArea;
        }

        public String getTripDesc() {
            return tripDesc;
        }

        public void setTripDesc(String tripDesc) {
            this.tripDesc = tripDesc;
        }
    }
}
