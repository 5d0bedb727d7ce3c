/*
 * Collects the settings for one okhttp request: the class the response should be parsed into, a
 * tag, query or body parameters, headers and a JSON-post flag. The setters return this so calls
 * can be chained. getParams and getHeaders return cleaned copies with nulls dropped and keys
 * trimmed, and addAll reads another ParamsAndHeaders through those same getters. toGetParams turns
 * the parameters into a URL-encoded query string, and getPostType decides whether the body should
 * be sent as JSON.
 */
package com.dalsator.myokhttp;

import android.text.TextUtils;

import com.dalsator.myokhttp.inter.ParamsAndHeaders;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * function: okhttp param
 */
public final class HttpParams implements ParamsAndHeaders {
    //设置返回的实体类
    private Class mClassType;
    //设置请求的标志
    private Object mTag;
    /**
     * Keys are unique, so a repeated put replaces the earlier value. Iteration order is the
     * HashMap's own, which fixes the order of toGetParams output.
     */
    private final Map<String, Object> mParams = new HashMap<>();
    private final Map<String, String> mHeaders = new HashMap<>();

    public HttpParams(Class mClassType){
        this.mClassType = mClassType;
    }

    public HttpParams(Class mClassType,boolean isPostJson){
        this.mClassType = mClassType;
        this.mPostJson = isPostJson;
    }

    public HttpParams(Class mClassType, ParamsAndHeaders params){
        this.mClassType = mClassType;
        // Copies the other object's headers and parameters as its getters return them. For an
        // HttpParams source, those are its cleaned copies.
        addAll(params);
    }

    public HttpParams(Class mClassType,ParamsAndHeaders params,boolean isPostJson){
        this.mClassType = mClassType;
        this.mPostJson = isPostJson;
        addAll(params);
    }

    public Object getTag() {
        return mTag;
    }

    public HttpParams setTag(Object mTag) {
        this.mTag = mTag;
        return this;
    }

    public Class getClassType() {
        return mClassType;
    }

    public HttpParams setClassType(Class mClassType) {
        this.mClassType = mClassType;
        return this;
    }

    /**
     * is post json or not, as set by the user
     */
    public boolean isPostJson() {
        return mPostJson;
    }

    /**
     * set is post json or not
     */
    public HttpParams setPostJson(boolean isPostJson) {
        this.mPostJson = isPostJson;
        return this;
    }

    /**
     * Field initializers run before any constructor body, so the default of true is set before the
     * isPostJson constructors overwrite it, even though the field is declared after them.
     */
    private boolean mPostJson = true;

    /**
     * common post type
     *
     * @param isPostJson is post json, if false, auto detect from the param values
     */
    public HttpParams setPostType(boolean isPostJson) {
        this.mPostJson = isPostJson;
        return this;
    }

    /**
     * false with a non-String value - true
     */
    public boolean getPostType() {
        // When the flag is false, any non-null value that is not a String forces JSON. For
        // example, put("age", 3) makes this return true, while string-only values return false.
        if (mPostJson) return true;//user set
        //auto
        boolean haveInt = false;
        for (Object object : mParams.values()) {
            if (object != null && object.getClass() != String.class) {
                haveInt = true;
                break;
            }
        }
        return haveInt;
    }

    /**
     * get param
     */
    public Object get(String key) {
        return mParams.get(key);
    }

    /**
     * null values are ignored
     */
    public HttpParams put(String key, Object value) {
        // Dropping nulls here means get returns null both for a missing key and for a null put.
        // putAll has no such check.
        if (value == null) return this;
        mParams.put(key, value);
        return this;
    }

    public HttpParams addHeaders(Map<String, String> headers) {
        // HashMap.putAll throws NullPointerException for a null map, so callers must pass a map.
        mHeaders.putAll(headers);
        return this;
    }

    public HttpParams addAll(ParamsAndHeaders params) {
        this.mHeaders.putAll(params.getHeaders());
        this.mParams.putAll(params.getParams());
        return this;
    }

    public HttpParams putAll(Map<String, Object> params) {
        mParams.putAll(params);
        return this;
    }

    /**
     * 根据参数 组装get请求上的地址
     */
    public String toGetParams() {
        StringBuilder stringBuffer = new StringBuilder();
        if (mParams != null && !mParams.isEmpty()) {
            stringBuffer.append("?");
            for (Map.Entry<String, Object> entry : mParams.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue() == null ? null : String.valueOf(entry.getValue());
                // An entry is skipped when its key or value is empty. For example, {a:"1", b:""}
                // yields "?a=1". URLEncoder turns a space into "+".
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {//任意一个为空都不允许添加
                    try {
                        stringBuffer.append(URLEncoder.encode(key, "UTF-8"));
                        stringBuffer.append("=");
                        stringBuffer.append(URLEncoder.encode(value, "UTF-8"));
                        stringBuffer.append("&");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        String params = stringBuffer.toString();
        // Strips the trailing "&". If every entry is skipped, only "?" remains, and its length of
        // 1 keeps it unchanged.
        return params.length() > 1 && params.endsWith("&") ? params.substring(0, params.length() - 1) : params;
    }

    @Override
    public Map<String, Object> getParams() {
        // Returns a new map, so changes to the result never reach mParams.
        return cleanObjMap(mParams);
    }

    @Override
    public Map<String, String> getHeaders() {
        return cleanMap(mHeaders);
    }


    private HashMap<String, String> cleanMap(Map<String, String> args) {
        String key, value;
        HashMap<String, String> newArgs = new HashMap<>();
        if (args != null && !args.isEmpty()) {
            for (Map.Entry<String, String> entry : args.entrySet()) {
                key = entry.getKey();
                value = entry.getValue();
                // Null or empty header values become "". Keys and values are trimmed, so " a" and
                // "a" collapse into one key, and whichever the iteration reaches last wins.
                if (TextUtils.isEmpty(value)) value = "";
                if (key != null && value != null) {
                    key = key.trim();
                    value = value.trim();
                    newArgs.put(key, value);
                }
            }
        }
        return newArgs;
    }

    private HashMap<String, Object> cleanObjMap(Map<String, Object> args) {
        String key;
        Object value;
        HashMap<String, Object> newArgs = new HashMap<>();
        if (args != null && !args.isEmpty()) {
            for (Map.Entry<String, Object> entry : args.entrySet()) {
                key = entry.getKey();
                value = entry.getValue();
                // Entries with a null key or value are dropped. Only keys are trimmed; values pass
                // through unchanged.
                if (key != null && value != null) {
                    key = key.trim();
                    newArgs.put(key, value);
                }
            }
        }
        return newArgs;
    }


}
