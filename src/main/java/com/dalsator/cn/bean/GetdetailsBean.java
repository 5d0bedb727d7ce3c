/*
 * Holds one duty-free goods detail response as a data wrapper around a single DataBean. Callers
 * reach every field through getData(), which is null until set, so check it before reading. Values
 * are stored as given, with no validation or conversion.
 */
package com.dalsator.cn.bean;

import java.util.List;

/**
 * 免税商品详情（/app/goods/get）
 * status: 3 已失效
 */
public class GetdetailsBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Goods fields; unset strings and lists stay null, and unset ints stay 0.
     */
    public static class DataBean {
        /**
         * An int here, while GoodSselectPageBean and GoodsOrderAddBean keep goodsId as a String,
         * so passing an id between them needs a conversion.
         */
        private int goodsId;
        private String goodsName;
        private String goodsPicUrl;
        /**
         * A list of image URLs kept apart from the single goodsPicUrl; null when the response
         * omits it.
         */
        private List<String> picsList;
        private String classfyName;
        /**
         * Price is kept as text, so any total must parse it before doing arithmetic.
         */
        private String price;
        private int stock;
        /**
         * An unset status reads as 0, which is not the documented expired code 3.
         */
        private int status;
        private String sendMode;
        private String sendTime;

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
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

        public List<String> getPicsList() {
            return picsList;
        }

        public void setPicsList(List<String> picsList) {
            this.picsList = picsList;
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

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getSendMode() {
            return sendMode;
        }

        public void setSendMode(String sendMode) {
            this.sendMode = sendMode;
        }

        public String getSendTime() {
            return sendTime;
        }

        public void setSendTime(String sendTime) {
            this.sendTime = sendTime;
        }
    }
}
