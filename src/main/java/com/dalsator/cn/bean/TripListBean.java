/*
 * Wraps the user's list of voyage orders. Each entry pairs a voyage id, name and dates with two
 * status codes, one for the order and one for payment.
 */
package com.dalsator.cn.bean;

import java.util.List;

/**
 * 我的行程（/app/order/list）
 */
public class TripListBean {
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
            private String crsVoyageId;
            private String voyageName;
            private String startTime;
            private String endTime;
            /**
             * Only the value 1 is noted; the int reads 0 when absent.
             */
            private int orderStatus;//1 已取消
            /**
             * Because ints default to 0, an entry whose reply omits this field reads as unpaid
             * under the noted codes. Cancellation and payment are separate fields, so an order can
             * have orderStatus 1 and payStatus 0 at once.
             */
            private int payStatus;//0 待付款，1 已付款

            public String getCrsVoyageId() {
                return crsVoyageId;
            }

            public void setCrsVoyageId(String crsVoyageId) {
                this.crsVoyageId = crsVoyageId;
            }

            public String getVoyageName() {
                return voyageName;
            }

            public void setVoyageName(String voyageName) {
                this.voyageName = voyageName;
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

            public int getOrderStatus() {
                return orderStatus;
            }

            public void setOrderStatus(int orderStatus) {
                this.orderStatus = orderStatus;
            }

            public int getPayStatus() {
                return payStatus;
            }

            public void setPayStatus(int payStatus) {
                this.payStatus = payStatus;
            }
        }
    }
}
