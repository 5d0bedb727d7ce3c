/*
 * Holds one raw response body and, when the request's HttpParams name a target class, the body
 * parsed with fastjson into that class along with its code and message fields; success is true
 * only when code is the string "200". Without params or a class, only data and tag are set and the
 * other fields keep their defaults.
 */
package com.dalsator.myokhttp;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class PublicBean {
    public String data;
    public Object bean;

    public String code;
    public String message;
    public boolean success;
    public Object tag;
    public Runnable mRunnable;

    public PublicBean(String data, HttpParams httpParams) {
        this.data = data;

        Class clazz = null;
        if (httpParams != null) {
            tag = httpParams.getTag();
            clazz = httpParams.getClassType();
        }

        if (clazz == null) {
            return;
        }

        JSONObject jsonObject;
        jsonObject = JSON.parseObject(data);
        bean = jsonObject.toJavaObject(clazz);
        code = jsonObject.getString("code");
        message = jsonObject.getString("message");
        success = "200".equals(code);
    }
}
