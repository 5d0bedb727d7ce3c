/*
 * Gson model of a ticket-order lookup by document number: data holds one passenger's ticket,
 * voyage, name, contact and identity-document fields. Only DataBean is Serializable, so it, not
 * the wrapper, can go into an Intent or Bundle. Every field is a String or an int, so the whole
 * DataBean serializes, and all text is kept as sent, with no parsing or checks.
 */
package com.dalsator.cn.bean;

import java.io.Serializable;

/**
 * 按证件查询船票订单（/app/order/getByDocumentNo, /app/order/getByDocumentNo2）
 * gender: 1 男, 2 女; ticketStatus: 1 已登记
 */
public class BoradTicketResponseBean {
    /**
     * Null when the reply lacks data, so a null check must come before reading any field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * No serialVersionUID is declared, so Java derives one from the class shape. Adding or
     * removing a field changes it, and earlier serialized copies then no longer read back.
     */
    public static class DataBean implements Serializable {
        /**
         * orderSerialNumber and ticketId are strings, so ids with leading zeros or letters stay
         * intact.
         */
        private String orderSerialNumber;
        private String ticketId;
        /**
         * A missing ticketStatus stays 0, which is not the registered value 1.
         */
        private int ticketStatus;
        /**
         * crsVoyageId and crsPassengerId are separate strings from ticketId, and nothing here
         * links them.
         */
        private String crsVoyageId;
        private String crsPassengerId;
        /**
         * The voyage dates stay strings in whatever format the server sends, so comparing them
         * needs parsing first.
         */
        private String voyageStartDate;
        private String voyageEndDate;
        private String cabinName;
        /**
         * Names come in two scripts, each split into a first and a last part, and any of the four
         * may be null.
         */
        private String chineseFirstName;
        private String chineseLastName;
        private String englishFirstName;
        private String englishLastName;
        /**
         * A missing gender stays 0, which is neither of the two listed codes, so display code has
         * to cover it.
         */
        private int gender;
        /**
         * birthday is a plain string, and no age is derived here.
         */
        private String birthday;
        private String mobile;
        private String email;
        /**
         * nationality is a plain string, and nothing here checks it against any list.
         */
        private String nationality;
        /**
         * Each identity document has its own group of number, issue and period strings. The ID
         * card group adds idCardRegister, and the passport group adds passportIssuePlace.
         */
        private String idCardNo;
        private String idCardIssue;
        /**
         * The period fields are unparsed strings, so this class doesn't check whether a document
         * is still valid.
         */
        private String idCardPeriod;
        private String idCardRegister;
        private String passportNo;
        private String passportIssue;
        private String passportPeriod;
        private String passportIssuePlace;
        /**
         * The hongKong and taiwan groups have the same number, issue and period shape, and each
         * field is null when absent from the reply.
         */
        private String hongKongNo;
        private String hongKongIssue;
        private String hongKongPeriod;
        private String taiwanNo;
        private String taiwanIssue;
        private String taiwanPeriod;
        /**
         * The emergency contact fields are three independent strings, and this class requires none
         * of them.
         */
        private String emergencyContact;
        private String emergencyMobile;
        private String emergencyEmail;

        public String getOrderSerialNumber() {
            return orderSerialNumber;
        }

        /**
         * Setters store the value as given, with no trimming, null check or format check, and the
         * same holds for every setter below.
         */
        public void setOrderSerialNumber(String orderSerialNumber) {
            this.orderSerialNumber = orderSerialNumber;
        }

        public String getTicketId() {
            return ticketId;
        }

        public void setTicketId(String ticketId) {
            this.ticketId = ticketId;
        }

        public int getTicketStatus() {
            return ticketStatus;
        }

        /**
         * Any int is accepted here, not just the listed status code.
         */
        public void setTicketStatus(int ticketStatus) {
            this.ticketStatus = ticketStatus;
        }

        public String getCrsVoyageId() {
            return crsVoyageId;
        }

        public void setCrsVoyageId(String crsVoyageId) {
            this.crsVoyageId = crsVoyageId;
        }

        public String getCrsPassengerId() {
            return crsPassengerId;
        }

        public void setCrsPassengerId(String crsPassengerId) {
            this.crsPassengerId = crsPassengerId;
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

        public String getCabinName() {
            return cabinName;
        }

        public void setCabinName(String cabinName) {
            this.cabinName = cabinName;
        }

        /**
         * Getters return the stored reference as is, so a missing name yields null.
         */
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

        public int getGender() {
            return gender;
        }

        /**
         * Accepts any int, and nothing limits it to 1 or 2.
         */
        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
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

        public String getIdCardRegister() {
            return idCardRegister;
        }

        public void setIdCardRegister(String idCardRegister) {
            this.idCardRegister = idCardRegister;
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

        public String getHongKongNo() {
            return hongKongNo;
        }

        public void setHongKongNo(String hongKongNo) {
            this.hongKongNo = hongKongNo;
        }

        public String getHongKongIssue() {
            return hongKongIssue;
        }

        public void setHongKongIssue(String hongKongIssue) {
            this.hongKongIssue = hongKongIssue;
        }

        public String getHongKongPeriod() {
            return hongKongPeriod;
        }

        public void setHongKongPeriod(String hongKongPeriod) {
            this.hongKongPeriod = hongKongPeriod;
        }

        public String getTaiwanNo() {
            return taiwanNo;
        }

        public void setTaiwanNo(String taiwanNo) {
            this.taiwanNo = taiwanNo;
        }

        public String getTaiwanIssue() {
            return taiwanIssue;
        }

        public void setTaiwanIssue(String taiwanIssue) {
            this.taiwanIssue = taiwanIssue;
        }

        public String getTaiwanPeriod() {
            return taiwanPeriod;
        }

        public void setTaiwanPeriod(String taiwanPeriod) {
            this.taiwanPeriod = taiwanPeriod;
        }

        public String getEmergencyContact() {
            return emergencyContact;
        }

        public void setEmergencyContact(String emergencyContact) {
            this.emergencyContact = emergencyContact;
        }

        public String getEmergencyMobile() {
            return emergencyMobile;
        }

        public void setEmergencyMobile(String emergencyMobile) {
            this.emergencyMobile = emergencyMobile;
        }

        public String getEmergencyEmail() {
            return emergencyEmail;
        }

        public void setEmergencyEmail(String emergencyEmail) {
            this.emergencyEmail = emergencyEmail;
        }
    }
}
