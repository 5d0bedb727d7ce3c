/*
 * Models a cart as a list of cabin groups, where each group holds voyage details, an expiry flag
 * with a message, and its goods. Two client-side flags sit beside the reply data: one on the group
 * for select-all and one on each item. The class does not keep the two in step, so agreement
 * between them falls to the code that sets them, for instance clearing select_shop when any item
 * in the group is deselected.
 */
package com.dalsator.cn.bean;

import java.util.List;

/**
 * 购物车，按舱房分组（/app/shopCart/list）
 */
public class ShoppingBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String crsVoyageId;
        private String cabinNum;
        private String voyageStartDate;
        /**
         * False by default; msg is a separate field, and nothing ties its content to this flag.
         */
        private boolean outOfDate;
        private String msg;
        /**
         * Not part of the reply; false on each new group.
         */
        private boolean select_shop;//本地：舱房是否全选
        /**
         * Null until set and returned as stored, so removing an item through this list changes the
         * group.
         */
        private List<GoodsBean> goods;

        public String getCrsVoyageId() {
            return crsVoyageId;
        }

        public void setCrsVoyageId(String crsVoyageId) {
            this.crsVoyageId = crsVoyageId;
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

        public boolean isOutOfDate() {
            return outOfDate;
        }

        public void setOutOfDate(boolean outOfDate) {
            this.outOfDate = outOfDate;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public boolean isSelect_shop() {
            return select_shop;
        }

        public void setSelect_shop(boolean select_shop) {
            this.select_shop = select_shop;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public void setGoods(List<GoodsBean> goods) {
            this.goods = goods;
        }

        public static class GoodsBean {
            private String cartId;
            private String goodsId;
            private String goodsName;
            private String goodsPicUrl;
            /**
             * The price is text while stock and num are ints, so a line total such as "12.50"
             * times 3 = 37.50 needs the price parsed first.
             */
            private String price;
            private int stock;
            /**
             * Nothing here keeps num between 1 and stock; stock 2 with num 3 is accepted as set.
             */
            private int num;
            /**
             * Only 3 is named here; the int reads 0 when absent.
             */
            private int status;//3：失效商品
            /**
             * Local flag, false on each new item.
             */
            private boolean select;//本地：是否选中

            public String getCartId() {
                return cartId;
            }

            public void setCartId(String cartId) {
                this.cartId = cartId;
            }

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

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
