/*
 * Holds one ship's description as a flat object of seven strings, counts included, with no lists
 * or nested types.
 */
package com.dalsator.cn.bean;

/**
 * 邮轮介绍（/app/cruise/get）
 */
public class ShipDetailBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String cruiseName;
        /**
         * Tonnage and the cabin, seating and deck counts are all text, so sorting or arithmetic
         * needs parsing first, and Integer.parseInt throws NumberFormatException on a non-numeric
         * value.
         */
        private String cruiseTonnage;
        private String cabinNum;
        private String seatingNum;
        private String decksNum;
        /**
         * Kept as sent; any markup inside is not processed here.
         */
        private String description;
        /**
         * Null when the reply has no video, so check it before using it as an address.
         */
        private String videoUrl;

        public String getCruiseName() {
            return cruiseName;
        }

        public void setCruiseName(String cruiseName) {
            this.cruiseName = cruiseName;
        }

        public String getCruiseTonnage() {
            return cruiseTonnage;
        }

        public void setCruiseTonnage(String cruiseTonnage) {
            this.cruiseTonnage = cruiseTonnage;
        }

        public String getCabinNum() {
            return cabinNum;
        }

        public void setCabinNum(String cabinNum) {
            this.cabinNum = cabinNum;
        }

        public String getSeatingNum() {
            return seatingNum;
        }

        public void setSeatingNum(String seatingNum) {
            this.seatingNum = seatingNum;
        }

        public String getDecksNum() {
            return decksNum;
        }

        public void setDecksNum(String decksNum) {
            this.decksNum = decksNum;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }
    }
}
