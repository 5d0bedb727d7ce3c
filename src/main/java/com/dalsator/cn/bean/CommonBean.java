package com.dalsator.cn.bean;

/**
 * 只看 code/message 的通用返回
 */
public class CommonBean {
}
