/*
 * Gson model of a paged restaurant booking reply: data wraps a list of booking rows.
 */
package com.dalsator.cn.bean;

import java.util.List;

/**
 * 餐厅预订列表（/app/restaurantOrder/selectPage）
 * status: 1 已预约, 2 已失效, 3 已取消, 4 已用餐
 */
public class BookingListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null, not empty, when the reply has no list.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One booking. The ids and times are strings, while the count and status are ints.
         */
        public static class ListBean {
            /**
             * The id is a string and is passed on as sent, with no numeric conversion.
             */
            private String restOrderId;
            private String restaurantName;
            private String pic;
            /**
             * orderTime and orderEndTime stay unparsed strings, and nothing here checks that the
             * end comes after the start.
             */
            private String orderTime;
            private String orderEndTime;
            /**
             * 0 when the key is absent.
             */
            private int num;
            /**
             * cabinNum is a string, so leading zeros and letters survive.
             */
            private String cabinNum;
            /**
             * A missing status stays 0, which matches none of the listed codes, so code that maps
             * it must handle 0.
             */
            private int status;

            public String getRestOrderId() {
                return restOrderId;
            }

            public void setRestOrderId(String restOrderId) {
                this.restOrderId = restOrderId;
            }

            public String getRestaurantName() {
                return restaurantName;
            }

            public void setRestaurantName(String restaurantName) {
                this.restaurantName = restaurantName;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public String getOrderTime() {
                return orderTime;
            }

            public void setOrderTime(String orderTime) {
                this.orderTime = orderTime;
            }

            public String getOrderEndTime() {
                return orderEndTime;
            }

            public void setOrderEndTime(String orderEndTime) {
                this.orderEndTime = orderEndTime;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public String getCabinNum() {
                return cabinNum;
            }

            public void setCabinNum(String cabinNum) {
                this.cabinNum = cabinNum;
            }

            public int getStatus() {
                return status;
            }

            /**
             * Stores any int, and values outside the listed codes are not rejected.
             */
            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
