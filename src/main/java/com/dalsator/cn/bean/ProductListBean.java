/*
 * Models a reply that carries two lists, products and excursions, that share one item shape; each
 * item also keeps a client-side list of passengers chosen for it. Data runs from the outer data
 * object to DataBean to the item lists, and every getter hands back the stored reference, so
 * callers edit the held lists in place.
 */
package com.dalsator.cn.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 附加服务：商品与岸上观光（/app/product/list）
 */
public class ProductListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Either list stays null until set, so readers should check before iterating.
     */
    public static class DataBean {
        private List<ProductBean> product;
        private List<ExcursionsBean> excursions;

        public List<ProductBean> getProduct() {
            return product;
        }

        public void setProduct(List<ProductBean> product) {
            this.product = product;
        }

        public List<ExcursionsBean> getExcursions() {
            return excursions;
        }

        public void setExcursions(List<ExcursionsBean> excursions) {
            this.excursions = excursions;
        }

        /**
         * Both prices are kept as text, so any arithmetic needs parsing first; null or non-numeric
         * values are left to the caller.
         */
        public static class ProductBean {
            private String serviceId;
            private String img;
            private String title;
            private String sellingPrice;
            private String costPrice;
            /**
             * Starts as an empty ArrayList, so getPassenger on a new item returns a usable list
             * until setPassenger replaces it, possibly with null.
             */
            private List<OrderDetailBean.DataBean.PassengerBean> passenger = new ArrayList<>();//本地：已选的乘客

            public String getServiceId() {
                return serviceId;
            }

            public void setServiceId(String serviceId) {
                this.serviceId = serviceId;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getSellingPrice() {
                return sellingPrice;
            }

            public void setSellingPrice(String sellingPrice) {
                this.sellingPrice = sellingPrice;
            }

            public String getCostPrice() {
                return costPrice;
            }

            public void setCostPrice(String costPrice) {
                this.costPrice = costPrice;
            }

            /**
             * Returns the live list, not a copy: adding a passenger through it changes this item.
             */
            public List<OrderDetailBean.DataBean.PassengerBean> getPassenger() {
                return passenger;
            }

            public void setPassenger(List<OrderDetailBean.DataBean.PassengerBean> passenger) {
                this.passenger = passenger;
            }
        }

        /**
         * Adds nothing, so an excursion has exactly the product fields, passenger list included,
         * and fits wherever a ProductBean is expected.
         */
        public static class ExcursionsBean extends ProductBean {
        }
    }
}
