/*
 * Holds the Wi-Fi package list response: data is a list of DataBean entries, each with a name, a
 * price kept as a string, one picture address and a list of further picture addresses.
 */
package com.dalsator.cn.bean;

import java.util.List;

/**
 * Wi-Fi 套餐（/app/wifi/list）
 */
public class WifiListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String name;
        /**
         * Kept as a string, so any arithmetic needs a conversion by the caller.
         */
        private String price;
        private String picUrl;
        /**
         * May be null when never set; nothing here substitutes an empty list.
         */
        private List<String> picsList;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public List<String> getPicsList() {
            return picsList;
        }

        public void setPicsList(List<String> picsList) {
            this.picsList = picsList;
        }
    }
}
