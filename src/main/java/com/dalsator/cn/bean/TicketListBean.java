/*
 * Holds the ticket list as plain nested data: an outer object with one DataBean, which holds a
 * list of ListBean entries, each describing one ticket with its voyage, the passenger's names and
 * contacts, several sets of identity-document details with photo URLs, and health-related strings
 * and flags. Every member is a field with a getter and setter that read and write it without
 * checks or conversion, so the holder keeps whatever values are set, including nulls. ListBean
 * alone is Serializable; the outer types are not.
 */
package com.dalsator.cn.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 我的船票（/app/user/ticketList）
 */
public class TicketListBean {
    /**
     * Null until set; readers must check it before reaching the list.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Wraps the ticket list, which stays null until setList is called, so readers must handle both
     * a null and an empty list.
     */
    public static class DataBean {
        /**
         * setList keeps the given list object itself, so later changes to that list show through
         * getList.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Serializable lets a single ticket pass through Java serialization without its enclosing
         * objects, since this nested class is static; every field is a String, int or boolean, so
         * default serialization covers it. No serialVersionUID is declared, so the runtime
         * computes one from the class shape, and adding, removing or retyping a field changes that
         * id so earlier serialized copies no longer read back.
         */
        public static class ListBean implements Serializable {
            /**
             * ticketId and orderSerialNumber are plain strings, kept as given with no format or
             * uniqueness check.
             */
            private String ticketId;
            private String orderSerialNumber;
            /**
             * The two crs ids are stored as strings next to ticketId; nothing here links or
             * validates them.
             */
            private String crsPassengerId;
            private String crsVoyageId;
            private String voyageName;
            private String cruiseName;
            /**
             * Voyage dates are strings, not date types, so ordering or comparing them is left to
             * callers, and any format given is kept as is.
             */
            private String voyageStartDate;
            private String voyageEndDate;
            /**
             * username is held apart from the four name fields; nothing keeps it in step with
             * them.
             */
            private String username;
            /**
             * Chinese and English names come as separate first and last strings, with no combined
             * full-name field.
             */
            private String chineseFirstName;
            private String chineseLastName;
            private String englishFirstName;
            private String englishLastName;
            /**
             * Being a primitive int, it reads 0 when never set, never null, so an unset gender
             * cannot be told apart from an explicit 0.
             */
            private int gender;//1 男
            /**
             * birthday is a string like the voyage dates; nothing here parses or checks it.
             */
            private String birthday;
            /**
             * Contact fields such as mobile, email and the three emergency ones are separate
             * strings with no checks.
             */
            private String mobile;
            /**
             * nationality and nationalityName are two separate strings; nothing here derives one
             * from the other, so both must be set to stay in step.
             */
            private String nationality;
            private String nationalityName;
            private String emergencyContact;
            private String emergencyMobile;
            private String emergencyEmail;
            private String email;
            /**
             * The identity-card group has number, issue, period and register strings plus front
             * and back photo URLs; each document group is independent, and nothing here requires
             * any group to be filled.
             */
            private String idCardNo;
            private String idCardIssue;
            /**
             * Period fields, here and in the passport, Hong Kong and Taiwan groups, are strings,
             * so validity spans are not parsed or compared.
             */
            private String idCardPeriod;
            private String idCardRegister;
            /**
             * Photos are held as URL strings only; no image data lives in this object.
             */
            private String idCardPhotoFrontUrl;
            private String idCardPhotoBackUrl;
            /**
             * The passport group has an issue-place field that the Hong Kong and Taiwan groups
             * lack.
             */
            private String passportNo;
            private String passportIssue;
            private String passportPeriod;
            private String passportIssuePlace;
            private String passportPhotoUrl;
            /**
             * The Hong Kong group's photo field is named hongKongMacauPhotoUrl rather than after
             * the number field's stem, so trace it by that exact name.
             */
            private String hongKongNo;
            private String hongKongIssue;
            private String hongKongPeriod;
            private String hongKongMacauPhotoUrl;
            /**
             * Likewise the Taiwan group's photo field is taiwanMacauPhotoUrl; its accessors keep
             * that exact name.
             */
            private String taiwanNo;
            private String taiwanIssue;
            private String taiwanPeriod;
            private String taiwanMacauPhotoUrl;
            /**
             * nucleicAcidTestReport and its Url field are two unrelated strings here; setting one
             * does not fill the other.
             */
            private String nucleicAcidTestReport;
            private String nucleicAcidTestReportUrl;
            /**
             * healthCodeIcon and healthCodeIconUrl likewise are set and read independently.
             */
            private String healthCodeIcon;
            private String healthCodeIconUrl;
            /**
             * These two flags are primitive booleans, so an unset value reads false and cannot be
             * told apart from an explicit false.
             */
            private boolean highRisk;
            private boolean guardianAccompany;
            /**
             * guardianAuthorizationUrl is stored regardless of guardianAccompany; nothing here
             * ties the URL to the flag.
             */
            private String guardianAuthorizationUrl;
            /**
             * birthPhotoUrl is another URL string with no link to the document groups above.
             */
            private String birthPhotoUrl;

            /**
             * Every accessor below returns or assigns its field directly, with no copying,
             * trimming or null handling.
             */
            public String getTicketId() {
                return ticketId;
            }

            /**
             * Setters accept null and empty strings alike, so a ticket can be built piecemeal in
             * any order.
             */
            public void setTicketId(String ticketId) {
                this.ticketId = ticketId;
            }

            public String getOrderSerialNumber() {
                return orderSerialNumber;
            }

            public void setOrderSerialNumber(String orderSerialNumber) {
                this.orderSerialNumber = orderSerialNumber;
            }

            public String getCrsPassengerId() {
                return crsPassengerId;
            }

            public void setCrsPassengerId(String crsPassengerId) {
                this.crsPassengerId = crsPassengerId;
            }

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

            public String getCruiseName() {
                return cruiseName;
            }

            public void setCruiseName(String cruiseName) {
                this.cruiseName = cruiseName;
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

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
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

            /**
             * Returns 0 for a ticket whose gender was never set.
             */
            public int getGender() {
                return gender;
            }

            /**
             * Any int is accepted; no range check limits it to known codes.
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

            public String getNationality() {
                return nationality;
            }

            public void setNationality(String nationality) {
                this.nationality = nationality;
            }

            public String getNationalityName() {
                return nationalityName;
            }

            public void setNationalityName(String nationalityName) {
                this.nationalityName = nationalityName;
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

            public String getEmail() {
                return email;
            }

            public void setEmail(String email) {
                this.email = email;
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

            public String getIdCardPhotoFrontUrl() {
                return idCardPhotoFrontUrl;
            }

            public void setIdCardPhotoFrontUrl(String idCardPhotoFrontUrl) {
                this.idCardPhotoFrontUrl = idCardPhotoFrontUrl;
            }

            public String getIdCardPhotoBackUrl() {
                return idCardPhotoBackUrl;
            }

            public void setIdCardPhotoBackUrl(String idCardPhotoBackUrl) {
                this.idCardPhotoBackUrl = idCardPhotoBackUrl;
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

            public String getPassportPhotoUrl() {
                return passportPhotoUrl;
            }

            public void setPassportPhotoUrl(String passportPhotoUrl) {
                this.passportPhotoUrl = passportPhotoUrl;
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

            public String getHongKongMacauPhotoUrl() {
                return hongKongMacauPhotoUrl;
            }

            public void setHongKongMacauPhotoUrl(String hongKongMacauPhotoUrl) {
                this.hongKongMacauPhotoUrl = hongKongMacauPhotoUrl;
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

            public String getTaiwanMacauPhotoUrl() {
                return taiwanMacauPhotoUrl;
            }

            public void setTaiwanMacauPhotoUrl(String taiwanMacauPhotoUrl) {
                this.taiwanMacauPhotoUrl = taiwanMacauPhotoUrl;
            }

            public String getNucleicAcidTestReport() {
                return nucleicAcidTestReport;
            }

            public void setNucleicAcidTestReport(String nucleicAcidTestReport) {
                this.nucleicAcidTestReport = nucleicAcidTestReport;
            }

            public String getNucleicAcidTestReportUrl() {
                return nucleicAcidTestReportUrl;
            }

            public void setNucleicAcidTestReportUrl(String nucleicAcidTestReportUrl) {
                this.nucleicAcidTestReportUrl = nucleicAcidTestReportUrl;
            }

            public String getHealthCodeIcon() {
                return healthCodeIcon;
            }

            public void setHealthCodeIcon(String healthCodeIcon) {
                this.healthCodeIcon = healthCodeIcon;
            }

            public String getHealthCodeIconUrl() {
                return healthCodeIconUrl;
            }

            public void setHealthCodeIconUrl(String healthCodeIconUrl) {
                this.healthCodeIconUrl = healthCodeIconUrl;
            }

            /**
             * With the is prefix, bean conventions name this property highRisk, matching the
             * field.
             */
            public boolean isHighRisk() {
                return highRisk;
            }

            public void setHighRisk(boolean highRisk) {
                this.highRisk = highRisk;
            }

            /**
             * Named isGuardianAccompany, so the bean property is guardianAccompany.
             */
            public boolean isGuardianAccompany() {
                return guardianAccompany;
            }

            public void setGuardianAccompany(boolean guardianAccompany) {
                this.guardianAccompany = guardianAccompany;
            }

            public String getGuardianAuthorizationUrl() {
                return guardianAuthorizationUrl;
            }

            /**
             * Stores the URL even when guardianAccompany is false.
             */
            public void setGuardianAuthorizationUrl(String guardianAuthorizationUrl) {
                this.guardianAuthorizationUrl = guardianAuthorizationUrl;
            }

            public String getBirthPhotoUrl() {
                return birthPhotoUrl;
            }

            public void setBirthPhotoUrl(String birthPhotoUrl) {
                this.birthPhotoUrl = birthPhotoUrl;
            }
        }
    }
}
