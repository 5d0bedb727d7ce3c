package com.dalsator.cn.bean;

/**
 * 校验手机号（/app/member/verifyMobile），只看返回的 code
 */
public class VerifyPhoneBean {
}
