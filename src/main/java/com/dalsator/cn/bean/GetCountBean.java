/*
 * Carries the shopping-cart item count; an absent value reads as 0.
 */
package com.dalsator.cn.bean;

/**
 * 购物车数量（/app/shopCart/getCount）
 */
public class GetCountBean {
    private int data;//购物车中的商品数

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
