/*
 * Holds no data; code that receives it can only act on its type.
 */
package com.dalsator.cn.bean;

public class ToShopEvent {
}
