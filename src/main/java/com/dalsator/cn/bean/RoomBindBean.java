/*
 * Describes one bound cabin as a flat set of strings with no nested types. Instances are kept on
 * the device, so these fields set the shape of what is saved and later read back.
 */
package com.dalsator.cn.bean;

/**
 * 已绑定的舱房（本地 SP "ROOM_LIST" 保存其 JSON 数组）
 */
public class RoomBindBean {
    /**
     * If the saved JSON maps keys by field name, renaming or retyping a field may keep earlier
     * saved entries from reading back.
     */
    private String id;
    private String startTime;
    private String voyageStartDate;
    private String voyageEndDate;
    private String cabinName;
    private String idNo;
    private String type;//证件类型 I/P
    /**
     * Same name as the voyage id in the route, cart and trip beans, so values can be compared
     * across them.
     */
    private String crsVoyageId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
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

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCrsVoyageId() {
        return crsVoyageId;
    }

    public void setCrsVoyageId(String crsVoyageId) {
        this.crsVoyageId = crsVoyageId;
    }
}
