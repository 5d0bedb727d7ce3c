/*
 * Pairs one cart entry id with its new quantity; num is an int, so leaving it unset yields 0
 * rather than null.
 */
package com.dalsator.cn.bean;

/**
 * 购物车数量更新项（/app/shopCart/upadteNum 的 shopCart）
 */
public class GoodsNumBean {
    private String cartId;
    private int num;

    public String getCartId() {
        return cartId;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
