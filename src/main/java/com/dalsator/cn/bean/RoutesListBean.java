/*
 * Wraps a list of voyage summaries, and this one shape serves several listing replies, so a field
 * change here touches all of them. Each entry is flat and holds a name, an image, a start city,
 * dates, two prices, tags and a recommend flag. Lists and entries are returned as stored, so edits
 * made through a getter show up in every later read.
 */
package com.dalsator.cn.bean;

import java.util.List;

/**
 * 航线列表（/app/voyage/listDiscount、/listRecommend、/list，/app/collect/list）
 */
public class RoutesListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null until set; getList returns the stored list itself, not a copy.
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
             * Text id; the same field name appears in the cart, bound-cabin and trip beans.
             */
            private String crsVoyageId;
            private String voyageName;
            private String thumbnail;
            private String startCityName;
            /**
             * Dates are plain strings; any format or ordering check happens outside this class.
             */
            private String voyageStartDate;
            private String voyageEndDate;
            /**
             * Both prices are text, so a discount has to be worked out on parsed numbers: "800"
             * against "1000" gives 200 off, or 20%.
             */
            private String voyageSalePrice;
            private String voyageOriginalPrice;
            /**
             * Several tags share one string, so "a,b" splits on commas into two. Callers should
             * check for null first, and for empty too, because "".split(",") gives one empty item.
             */
            private String voyageTag;//逗号分隔
            /**
             * An int flag that reads 0 when absent; its other values are not defined here.
             */
            private int isRecommend;

            public String getCrsVoyageId() {
                return crsVoyageId;
            }

            public void setCrsVoyageId(String crsVoyageId) {
                this.crsVoyageId = crsVoyageId;
            }

            public String getVoyageName() {
                return voyageName;
            }

            public void setVoyageName(String voyageName) {
                this.voyageName = voyageName;
            }

            public String getThumbnail() {
                return thumbnail;
            }

            public void setThumbnail(String thumbnail) {
                this.thumbnail = thumbnail;
            }

            public String getStartCityName() {
                return startCityName;
            }

            public void setStartCityName(String startCityName) {
                this.startCityName = startCityName;
            }

            public String getVoyageStartDate() {
                return voyageStartDate;
            }

            public void setVoyageStartDate(String voyageStartDate) {
                this.voyageStartDate = voyageStartDate;
            }

            public String getVoyageEndDate() {
                return voyageEndDate;
            }

            public void setVoyageEndDate(String voyageEndDate) {
                this.voyageEndDate = voyageEndDate;
            }

            public String getVoyageSalePrice() {
                return voyageSalePrice;
            }

            public void setVoyageSalePrice(String voyageSalePrice) {
                this.voyageSalePrice = voyageSalePrice;
            }

            public String getVoyageOriginalPrice() {
                return voyageOriginalPrice;
            }

            public void setVoyageOriginalPrice(String voyageOriginalPrice) {
                this.voyageOriginalPrice = voyageOriginalPrice;
            }

            public String getVoyageTag() {
                return voyageTag;
            }

            public void setVoyageTag(String voyageTag) {
                this.voyageTag = voyageTag;
            }

            public int getIsRecommend() {
                return isRecommend;
            }

            public void setIsRecommend(int isRecommend) {
                this.isRecommend = isRecommend;
            }
        }
    }
}
