/*
 * Holds one page of duty-free goods pre-orders as data, then DataBean, then a list of ListBean
 * orders, each carrying its own list of GoodsBean lines. ListBean and GoodsBean implement
 * Serializable, so an order can be passed whole, goods included, through Java serialization.
 * DataBean and the wrapper are not Serializable. ListBean is a static nested class, so it holds no
 * reference to them.
 */
package com.dalsator.cn.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 免税商品预订单（/app/goodsOrder/list）
 * status: 1 待领取, 2 已领取, 3 已失效, 4 已取消, 5 已退货
 */
public class OrderSelectPageBean1 {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Each field is a String, an int or a List of Serializable GoodsBean, so serialization
         * succeeds when the list implementation is itself serializable, as ArrayList is.
         */
        public static class ListBean implements Serializable {
            private String goodsOrderNumber;
            private String cabinNum;
            private String voyageStartDate;
            /**
             * Order total as text; it is stored as given, not recomputed from the goods lines.
             */
            private String totalMoney;
            /**
             * An unset status is 0, which matches none of the documented codes 1 to 5, so a
             * display switch over it needs a default branch.
             */
            private int status;
            /**
             * orderValidity and ctime are raw Strings with no parsing here.
             */
            private String orderValidity;
            private String ctime;
            /**
             * Null when absent, so an order without a goods key has a null list rather than an
             * empty one.
             */
            private List<GoodsBean> goods;

            public String getGoodsOrderNumber() {
                return goodsOrderNumber;
            }

            public void setGoodsOrderNumber(String goodsOrderNumber) {
                this.goodsOrderNumber = goodsOrderNumber;
            }

            public String getCabinNum() {
                return cabinNum;
            }

            public void setCabinNum(String cabinNum) {
                this.cabinNum = cabinNum;
            }

            public String getVoyageStartDate() {
                return voyageStartDate;
            }

            public void setVoyageStartDate(String voyageStartDate) {
                this.voyageStartDate = voyageStartDate;
            }

            public String getTotalMoney() {
                return totalMoney;
            }

            public void setTotalMoney(String totalMoney) {
                this.totalMoney = totalMoney;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getOrderValidity() {
                return orderValidity;
            }

            public void setOrderValidity(String orderValidity) {
                this.orderValidity = orderValidity;
            }

            public String getCtime() {
                return ctime;
            }

            public void setCtime(String ctime) {
                this.ctime = ctime;
            }

            public List<GoodsBean> getGoods() {
                return goods;
            }

            public void setGoods(List<GoodsBean> goods) {
                this.goods = goods;
            }

            /**
             * One goods line inside an order; it is Serializable so the enclosing order can be
             * serialized with its goods.
             */
            public static class GoodsBean implements Serializable {
                private String goodsName;
                private String goodsPicUrl;
                /**
                 * Quantity as an int; the price beside it is text and must be parsed for any line
                 * total.
                 */
                private int num;
                private String price;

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

                public int getNum() {
                    return num;
                }

                public void setNum(int num) {
                    this.num = num;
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
}
