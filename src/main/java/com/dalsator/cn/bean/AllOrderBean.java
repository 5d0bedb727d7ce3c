/*
 * Gson model of an order list reply: data wraps a list of order rows. The nested classes are
 * static, so Gson can build them without an enclosing instance.
 */
package com.dalsator.cn.bean;

import java.util.List;

/**
 * 全部订单（/app/order/list）
 * orderStatus: 0 未取消, 1 已取消; payStatus: 0 待付款, 1 已支付
 */
public class AllOrderBean {
    /**
     * Null when the reply has no data member, so callers must check it before calling getList.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null, not empty, when the list key is absent.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One order row. The times and the price stay exactly as sent and are not parsed.
         */
        public static class ListBean {
            private String orderCode;
            private String voyageName;
            /**
             * A missing orderStatus stays 0, which reads as not cancelled.
             */
            private int orderStatus;
            /**
             * A missing payStatus also stays 0, which reads as awaiting payment.
             */
            private int payStatus;
            private String startTime;
            private String endTime;
            /**
             * showOrderValidTime is its own string, and nothing here derives it from startTime or
             * endTime.
             */
            private String showOrderValidTime;
            /**
             * As a string, the price keeps its decimal form as sent, for example "199.00", with no
             * float rounding.
             */
            private String totalPayPrice;
            private String createOrderTime;

            public String getOrderCode() {
                return orderCode;
            }

            public void setOrderCode(String orderCode) {
                this.orderCode = orderCode;
            }

            public String getVoyageName() {
                return voyageName;
            }

            public void setVoyageName(String voyageName) {
                this.voyageName = voyageName;
            }

            public int getOrderStatus() {
                return orderStatus;
            }

            /**
             * Setters only store the value, and nothing limits it to 0 or 1.
             */
            public void setOrderStatus(int orderStatus) {
                this.orderStatus = orderStatus;
            }

            public int getPayStatus() {
                return payStatus;
            }

            public void setPayStatus(int payStatus) {
                this.payStatus = payStatus;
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

            public String getShowOrderValidTime() {
                return showOrderValidTime;
            }

            public void setShowOrderValidTime(String showOrderValidTime) {
                this.showOrderValidTime = showOrderValidTime;
            }

            public String getTotalPayPrice() {
                return totalPayPrice;
            }

            public void setTotalPayPrice(String totalPayPrice) {
                this.totalPayPrice = totalPayPrice;
            }

            public String getCreateOrderTime() {
                return createOrderTime;
            }

            public void setCreateOrderTime(String createOrderTime) {
                this.createOrderTime = createOrderTime;
            }
        }
    }
}
