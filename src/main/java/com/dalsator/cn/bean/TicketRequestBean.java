/*
 * Holds one passenger's details as a flat, mutable record: names, contact data, identity card,
 * passport, Hong Kong and Taiwan document fields, photo fields, health items, guardian items and
 * order links. Almost every value is a String, dates included, so no format is parsed or checked.
 * The non-String fields are adult, self, highRisk and guardianAccompany. Each field has a plain
 * getter and setter with no validation, so any value, null included, is accepted. As a
 * Serializable class it is written out by standard Java serialization, which covers every field
 * because none is transient.
 */
package com.dalsator.cn.bean;

import java.io.Serializable;

/**
 * @Description 订单管理-->bean
 */
public class TicketRequestBean implements Serializable {

    /**
     * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing
     * or retyping a field makes earlier serialized instances fail to load. This flag defaults to
     * false.
     */
    private boolean adult;//代表是直接保存 还是提交出去
    private String crsPassengerId;
    /**
     * Chinese and English names are held separately as first and last parts, and nothing keeps the
     * two forms consistent.
     */
    private String chineseFirstName;
    private String chineseLastName;
    private String englishFirstName;
    private String englishLastName;
    /**
     * Distinct from emergencyMobile; neither is checked as a phone number.
     */
    private String mobile;
    private String nationality;
    /**
     * hongKongMacauPhoto, taiwanPhoto and the later taiwanMacauPhoto are three separate fields,
     * and setting one leaves the others untouched.
     */
    private String hongKongMacauPhoto;
    private String taiwanPhoto ;//台湾
    private String taiwanEntryPermit;//台湾
    /**
     * An int that defaults to 0; this class defines no allowed values for it.
     */
    private int self;
    private String idCardNo;
    private String idCardIssue;
    private String idCardPeriod;
    private String gender;
    /**
     * This date, birthday and the document period fields are free-form Strings; nothing here
     * parses or compares them.
     */
    private String voyageStartDate;

    private String birthday;
    private String passportNo;
    private String passportIssue;
    private String passportPeriod;
    private String passportIssuePlace;
    private String emergencyContact;
    private String emergencyMobile;
    private String emergencyEmail;
    /**
     * The photo and report fields are plain Strings, and this class does not fix whether they hold
     * a path, a URL or encoded data.
     */
    private String idCardPhotoFront;
    private String idCardPhotoBack;
    private String passportPhoto;
    private String nucleicAcidTestReport;
    private String healthCodeIcon;
    /**
     * Explicitly 0, which is also Java's default for an int, so a new instance reports 0 until
     * set.
     */
    private int highRisk=0;
    /**
     * Starts at 1, the only field with a non-zero default, so a fresh instance already reports and
     * serializes 1 unless setGuardianAccompany changes it.
     */
    private int guardianAccompany=1;
    /**
     * Independent of guardianAccompany; nothing here requires one when the other is set.
     */
    private String guardianAuthorization;
    /**
     * Links this passenger to an order only by value; no order object is referenced.
     */
    private String orderSerialNumber;
    /**
     * Separate from emergencyEmail, and each has its own accessor pair.
     */
    private String email;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getHongKongMacauPhoto() {
        return hongKongMacauPhoto;
    }

    public void setHongKongMacauPhoto(String hongKongMacauPhoto) {
        this.hongKongMacauPhoto = hongKongMacauPhoto;
    }

    public String getTaiwanPhoto() {
        return taiwanPhoto;
    }

    public void setTaiwanPhoto(String taiwanPhoto) {
        this.taiwanPhoto = taiwanPhoto;
    }

    public String getTaiwanEntryPermit() {
        return taiwanEntryPermit;
    }

    public void setTaiwanEntryPermit(String taiwanEntryPermit) {
        this.taiwanEntryPermit = taiwanEntryPermit;
    }

    public int getSelf() {
        return self;
    }

    public void setSelf(int self) {
        this.self = self;
    }

    /**
     * The boolean getter uses the is prefix, so bean-style tools see a property named adult.
     */
    public boolean isAdult() {
        return adult;
    }

    public void setAdult(boolean adult) {
        this.adult = adult;
    }

    public String getCrsPassengerId() {
        return crsPassengerId;
    }

    public void setCrsPassengerId(String crsPassengerId) {
        this.crsPassengerId = crsPassengerId;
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

    public String getIdCardPhotoFront() {
        return idCardPhotoFront;
    }

    public void setIdCardPhotoFront(String idCardPhotoFront) {
        this.idCardPhotoFront = idCardPhotoFront;
    }

    public String getIdCardPhotoBack() {
        return idCardPhotoBack;
    }

    public void setIdCardPhotoBack(String idCardPhotoBack) {
        this.idCardPhotoBack = idCardPhotoBack;
    }

    public String getPassportPhoto() {
        return passportPhoto;
    }

    public void setPassportPhoto(String passportPhoto) {
        this.passportPhoto = passportPhoto;
    }

    public String getNucleicAcidTestReport() {
        return nucleicAcidTestReport;
    }

    public void setNucleicAcidTestReport(String nucleicAcidTestReport) {
        this.nucleicAcidTestReport = nucleicAcidTestReport;
    }

    public String getHealthCodeIcon() {
        return healthCodeIcon;
    }

    public void setHealthCodeIcon(String healthCodeIcon) {
        this.healthCodeIcon = healthCodeIcon;
    }

    public int getHighRisk() {
        return highRisk;
    }

    public void setHighRisk(int highRisk) {
        this.highRisk = highRisk;
    }

    public int getGuardianAccompany() {
        return guardianAccompany;
    }

    public void setGuardianAccompany(int guardianAccompany) {
        this.guardianAccompany = guardianAccompany;
    }

    public String getGuardianAuthorization() {
        return guardianAuthorization;
    }

    public void setGuardianAuthorization(String guardianAuthorization) {
        this.guardianAuthorization = guardianAuthorization;
    }

    public String getOrderSerialNumber() {
        return orderSerialNumber;
    }

    public void setOrderSerialNumber(String orderSerialNumber) {
        this.orderSerialNumber = orderSerialNumber;
    }

    public String getVoyageStartDate() {
        return voyageStartDate;
    }

    public void setVoyageStartDate(String voyageStartDate) {
        this.voyageStartDate = voyageStartDate;
    }

    /**
     * Declared after the accessors; a field's position in the class has no effect, and default
     * serialization orders fields by type and name, not by source order.
     */
    private String hongKongNo;
    private String hongKongIssue;
    private String hongKongPeriod;


    /**
     * The Taiwan set mirrors the Hong Kong set above, with number, issue and period Strings.
     */
    private String taiwanNo;
    private String taiwanIssue;
    private String taiwanPeriod;
    private String taiwanMacauPhoto;

    private String birthPhoto;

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

    public String getTaiwanMacauPhoto() {
        return taiwanMacauPhoto;
    }

    public void setTaiwanMacauPhoto(String taiwanMacauPhoto) {
        this.taiwanMacauPhoto = taiwanMacauPhoto;
    }

    public String getBirthPhoto() {
        return birthPhoto;
    }

    public void setBirthPhoto(String birthPhoto) {
        this.birthPhoto = birthPhoto;
    }

    /**
     * Reads idCardRegister, which is declared further down; Java lets methods use a field before
     * its declaration.
     */
    public String getIdCardRegister() {
        return idCardRegister;
    }

    public void setIdCardRegister(String idCardRegister) {
        this.idCardRegister = idCardRegister;
    }

    private String idCardRegister;
}
