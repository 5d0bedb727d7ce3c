/*
 * Holds one page of duty-free goods as data, then DataBean, then a list of ListBean rows. Each row
 * carries summary fields only; the pictures list, status and delivery fields appear in
 * GetdetailsBean instead.
 */
package com.dalsator.cn.bean;

import java.util.List;

/**
 * 免税商品列表（/app/goods/list）
 */
public class GoodSselectPageBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null when the response has no list, so callers check it before iterating.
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
             * Kept as a String here, while GetdetailsBean uses an int goodsId; GoodsOrderAddBean
             * also takes a String, so a row's id can go into an order unchanged.
             */
            private String goodsId;
            private String goodsName;
            private String goodsPicUrl;
            private String classfyName;
            /**
             * Text price; parse it before summing.
             */
            private String price;
            /**
             * Unset stock reads as 0, the same as an item with no stock, so the two cases cannot
             * be told apart from this field alone.
             */
            private int stock;

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getGoodsPicUrl() {
                return goodsPicUrl;
            }

            public void setGoodsPicUrl(String goodsPicUrl) {
                this.goodsPicUrl = goodsPicUrl;
            }

            public String getClassfyName() {
                return classfyName;
            }

            public void setClassfyName(String classfyName) {
                this.classfyName = classfyName;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public int getStock() {
                return stock;
            }

            public void setStock(int stock) {
                this.stock = stock;
            }
        }
    }
}
