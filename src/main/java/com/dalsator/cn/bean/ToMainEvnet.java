package com.dalsator.cn.bean;

//登录成功
public class ToMainEvnet {
}
