/*
 * Here data is a bare string rather than a nested object, so getData returns the value itself.
 */
package com.dalsator.cn.bean;

/**
 * 登船凭证（/app/order/getBoardTicket）
 */
public class TicketBean {
    private String data;//登船凭证文件地址

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
