/*
 * Describes one line of a duty-free goods order: which goods, how many, and for which cabin and
 * voyage. Because fastjson reads the getters, renaming a getter renames the key. With fastjson's
 * default settings, null Strings are left out, while num and source are written even when 0.
 */
package com.dalsator.cn.bean;

/**
 * 免税商品下单项（/app/goodsOrder/add 的 goods，fastjson 按 getter 序列化）
 */
public class GoodsOrderAddBean {
    private String cabinNum;
    private String goodsId;
    private int num;
    private String crsVoyageId;
    private int source;

    public String getCabinNum() {
        return cabinNum;
    }

    public void setCabinNum(String cabinNum) {
        this.cabinNum = cabinNum;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getCrsVoyageId() {
        return crsVoyageId;
    }

    public void setCrsVoyageId(String crsVoyageId) {
        this.crsVoyageId = crsVoyageId;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }
}
