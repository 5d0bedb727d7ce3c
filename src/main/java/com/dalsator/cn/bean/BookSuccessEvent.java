package com.dalsator.cn.bean;

//预订成功跳转
public class BookSuccessEvent {
}
