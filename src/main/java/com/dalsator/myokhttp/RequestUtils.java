/*
 * Builds parts of OkHttp requests from HttpParams: a POST builder whose body is JSON or
 * form-encoded, header copying, and a cache policy chosen from an age in seconds, all used by
 * OkHttpEngine for the requests it makes.
 */
package com.dalsator.myokhttp;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.dalsator.baseutils.ApplicationUtils;
import com.dalsator.myokhttp.intercepter.NetworkUtils;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class RequestUtils {

    /**
     * With params, getPostType true sends the params map as one JSON string and false sends it as
     * form fields; without params the request still posts, with an empty form body.
     */
    public static Request.Builder getPostRequest(String url, HttpParams params){
        Request.Builder requestBuilder = new Request.Builder()
                .url(url);
        if (params != null) {
            addHeader(requestBuilder, params.getHeaders());

            if (params.getPostType()){
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),  JSON.toJSONString(params.getParams()) );
                requestBuilder.post(body);
            }else{
                FormBody.Builder formBodyBuilder = new FormBody.Builder();
                Map<String, Object> paramsMap = params.getParams();
                if (paramsMap != null && !paramsMap.isEmpty()) {
                    for (Map.Entry<String, Object> mapEntry : paramsMap.entrySet()) {
                        String key = mapEntry.getKey();
                        // Null values become empty strings, so every entry with a non-null key
                        // becomes a field; for example {id=7, note=null} posts id=7&note=.
                        String value  = mapEntry.getValue() == null ? "" : String.valueOf(mapEntry.getValue());
                        if (TextUtils.isEmpty(value)) value = "";
                        if (key != null && value != null) {
                            formBodyBuilder.add(key, value);
                        }
                    }
                }
                requestBuilder.post(formBodyBuilder.build());
            }

        }else{
            requestBuilder.post(new FormBody.Builder().build());
        }

        return requestBuilder;
    }

    /**
     * Uses addHeader rather than header, so a name already on the builder gets a second value
     * instead of being replaced; null or empty values are sent as empty strings.
     */
    public static void addHeader(Request.Builder builder, Map<String, String> headerMap) {
        if (headerMap != null && !headerMap.isEmpty()) {
            String mapKey;
            String mapValue;
            for (Map.Entry<String, String> stringStringEntry : headerMap.entrySet()) {
                Map.Entry<String, String> entry = (Map.Entry) stringStringEntry;
                mapKey = entry.getKey();
                mapValue = entry.getValue();
                if (TextUtils.isEmpty(mapValue)) {
                    mapValue = "";
                }

                if (mapKey != null && mapValue != null) {
                    builder.addHeader(mapKey, mapValue);
                }
            }
        }
    }

    /**
     * A positive age accepts a cached response that is stale by up to age seconds (60 accepts one
     * a minute past expiry), a negative age forces the cache, and zero forces the network. When
     * the device reports no connection nothing is set, so OkHttp's default policy applies.
     */
    public static void setCache(Request.Builder builder, int age) {
        if (NetworkUtils.isConnected(ApplicationUtils.getContext())) {
            if (age > 0) {
                CacheControl cacheControl = new CacheControl.Builder()
                        .maxStale(age, TimeUnit.SECONDS)
                        .build();

                builder.cacheControl(cacheControl);
            }

            if (age < 0) {
                builder.cacheControl(CacheControl.FORCE_CACHE);
            }

            if (age == 0) {
                builder.cacheControl(CacheControl.FORCE_NETWORK);
            }
        }
    }
}
