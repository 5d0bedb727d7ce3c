/*
 * Wraps a list of restaurant entries. Each entry carries display data from the reply plus one
 * client-side flag for whether its description is expanded. Getters return the stored references,
 * so the list is shared with whoever reads it.
 */
package com.dalsator.cn.bean;

import java.util.List;

/**
 * 餐厅列表（/app/restaurant/selectPage）
 */
public class RestaurantListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null until set, so a missing list and an empty one are separate cases for callers.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            /**
             * Public, unlike its sibling fields, so it can be read or written directly as well as
             * through the accessors.
             */
            public String restaurantId;
            private String name;
            private String picUrl;
            private String floor;
            /**
             * An int, so a missing value reads as 0.
             */
            private int maxNum;
            private String explains;
            /**
             * Defaults to false, so each new entry starts collapsed; only setExpend changes it.
             */
            private boolean expend;//本地：介绍是否展开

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

            public boolean isExpend() {
                return expend;
            }

            public void setExpend(boolean expend) {
                this.expend = expend;
            }
        }
    }
}
