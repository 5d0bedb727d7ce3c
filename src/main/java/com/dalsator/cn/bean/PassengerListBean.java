/*
 * Holds the saved passenger list as data, then DataBean, then a list of ListBean passengers. Each
 * ListBean carries names in Chinese and English, contact details, and identity card and passport
 * data. It also has two flags: self, which comes from the response, and select, which is kept
 * locally. ListBean implements Serializable and holds only Strings, one int and two booleans, so a
 * passenger can be passed whole through Java serialization.
 */
package com.dalsator.cn.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 常用乘客列表（/app/passenger/list）
 */
public class PassengerListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null when absent; callers check it before iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * As a static nested class, a serialized passenger does not pull in DataBean or the
         * wrapper, neither of which is Serializable.
         */
        public static class ListBean implements Serializable {
            /**
             * An int id, while OrderDetailBean.PassengerBean uses a String guestId, so comparing
             * them needs a conversion such as String.valueOf.
             */
            private int passengerId;
            /**
             * Chinese and English names are kept as separate first and last parts with no combined
             * field, whereas OrderDetailBean's passenger also has a passengerName.
             */
            private String chineseFirstName;
            private String chineseLastName;
            private String englishFirstName;
            private String englishLastName;
            /**
             * Named mobile here but mobilePhone in OrderDetailBean, so copying between the two
             * beans must map the names by hand.
             */
            private String mobile;
            private String email;
            private String nationality;
            /**
             * Gender and birthday are raw Strings; no format is enforced here.
             */
            private String gender;
            private String birthday;
            /**
             * Identity card and passport data sit side by side, and any of these fields is null
             * when the response omits it.
             */
            private String idCardNo;
            private String idCardIssue;
            private String idCardPeriod;
            private String passportNo;
            private String passportIssue;
            /**
             * Issue and period values are raw Strings; they are not compared or validated here.
             */
            private String passportPeriod;
            private String passportIssuePlace;
            /**
             * Unset reads as false, so a response without this key marks the passenger as not the
             * buyer.
             */
            private boolean self;//是否购票人本人
            /**
             * Defaults to false for every parsed passenger. It is a plain field, so it survives
             * serialization, and a passenger passed this way keeps its selection.
             */
            private boolean select;//本地：选择乘客时是否选中

            public int getPassengerId() {
                return passengerId;
            }

            public void setPassengerId(int passengerId) {
                this.passengerId = passengerId;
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

            public String getIdCardNo() {
                return idCardNo;
            }

            public void setIdCardNo(String idCardNo) {
                this.idCardNo = idCardNo;
            }

            public String getIdCardIssue() {
                return idCardIssue;
            }

            public void setIdCardIssue(String idCardIssue) {
                this.idCardIssue = idCardIssue;
            }

            public String getIdCardPeriod() {
                return idCardPeriod;
            }

            public void setIdCardPeriod(String idCardPeriod) {
                this.idCardPeriod = idCardPeriod;
            }

            public String getPassportNo() {
                return passportNo;
            }

            public void setPassportNo(String passportNo) {
                this.passportNo = passportNo;
            }

            public String getPassportIssue() {
                return passportIssue;
            }

            public void setPassportIssue(String passportIssue) {
                this.passportIssue = passportIssue;
            }

            public String getPassportPeriod() {
                return passportPeriod;
            }

            public void setPassportPeriod(String passportPeriod) {
                this.passportPeriod = passportPeriod;
            }

            public String getPassportIssuePlace() {
                return passportIssuePlace;
            }

            public void setPassportIssuePlace(String passportIssuePlace) {
                this.passportIssuePlace = passportIssuePlace;
            }

            public boolean isSelf() {
                return self;
            }

            public void setSelf(boolean self) {
                this.self = self;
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
