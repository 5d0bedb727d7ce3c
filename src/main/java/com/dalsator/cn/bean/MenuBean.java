/*
 * Holds a restaurant menu page as data, then DataBean, then a list of ListBean dishes, each with a
 * name, a picture and a price.
 */
package com.dalsator.cn.bean;

import java.util.List;

/**
 * 餐厅菜单（/app/vegetables/selectPage）
 */
public class MenuBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null when the response has no list, so iterate only after a null check.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String name;
            private String picUrl;
            /**
             * Price is text, so a total must parse each value, and a null price cannot be parsed.
             */
            private String price;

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

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }
        }
    }
}
