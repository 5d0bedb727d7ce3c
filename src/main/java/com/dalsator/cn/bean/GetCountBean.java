package com.dalsator.cn.bean;

/**
 * 购物车数量（/app/shopCart/getCount）
 */
public class GetCountBean {
}
