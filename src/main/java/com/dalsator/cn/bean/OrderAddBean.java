/*
 * Holds four private String fields, num among them, and declares no accessors or constructor.
 */
package com.dalsator.cn.bean;

public class OrderAddBean {

    /**
     * {"crsVoyageId":"2pkr_gwl1_jah7","cabinNum":"3001","goodsId":"1","num":3}
     */
    private String crsVoyageId;
    private String cabinNum;
    private String goodsId;
    private String num;

}
