package com.dalsator.cn.bean;

/**
 * 添加附加服务的返回（/app/order/createAdditional），只看 code/message
 */
public class CreateAdditionalBean {
}
