/*
 * Holds the member profile response: the outer object wraps a single DataBean under data, and
 * DataBean carries each profile field as a plain string with a getter and setter. Nothing is
 * validated or converted, so each value reaches callers exactly as it was set, and any field left
 * unset is null.
 */
package com.dalsator.cn.bean;

/**
 * 会员信息（/app/member/getMemberInfo）
 */
public class UserInfoBean {
    /**
     * The profile payload; it stays null until setData is called, so callers should check it
     * before reading any field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Profile fields. Names are kept as separate Chinese and English first and last names, and no
     * combined full name is stored.
     */
    public static class DataBean {
        /**
         * Kept as a plain string; nothing here checks that it is a well-formed address.
         */
        private String iconUrl;
        private String chineseFirstName;
        private String chineseLastName;
        private String englishFirstName;
        private String englishLastName;
        private String mobile;
        private String email;
        private String nationality;
        private String gender;//M/F
        /**
         * Kept as a string; no date parsing or format check happens here.
         */
        private String birthday;

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public String getChineseFirstName() {
            return chineseFirstName;
        }

        public void setChineseFirstName(String chineseFirstName) {
            this.chineseFirstName = chineseFirstName;
        }

        public String getChineseLastName() {
            return chineseLastName;
        }

        public void setChineseLastName(String chineseLastName) {
            this.chineseLastName = chineseLastName;
        }

        public String getEnglishFirstName() {
            return englishFirstName;
        }

        public void setEnglishFirstName(String englishFirstName) {
            this.englishFirstName = englishFirstName;
        }

        public String getEnglishLastName() {
            return englishLastName;
        }

        public void setEnglishLastName(String englishLastName) {
            this.englishLastName = englishLastName;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getNationality() {
            return nationality;
        }

        public void setNationality(String nationality) {
            this.nationality = nationality;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }
    }
}
