/*
 * Collects request parameters and common headers for the HTTP layer. The constructor reads
 * memberId and the token once, so a later login is not reflected in an existing instance. put
 * skips null values and returns this for chaining, e.g. put("page", 1).put("q", null) holds only
 * page.
 */
package com.dalsator.cn.util;

import com.dalsator.baseutils.SPUtils;
import com.dalsator.myokhttp.inter.ParamsAndHeaders;

import java.util.HashMap;
import java.util.Map;

public class PublicHttpParams implements ParamsAndHeaders {
    private final Map<String, Object> mParams = new HashMap<>();
    private final Map<String, String> mHeaders = new HashMap<>();

    public PublicHttpParams() {
        mHeaders.put("memberId", SPUtils.getString(UserManager.MEMBER_ID, ""));
        mHeaders.put("authorization", UserManager.getToken());
    }

    @Override
    public Map<String, String> getHeaders() {
        return mHeaders;
    }

    @Override
    public Map<String, Object> getParams() {
        return mParams;
    }

    public PublicHttpParams put(String key, Object value) {
        if (value == null) {
            return this;
        }
        mParams.put(key, value);
        return this;
    }

}
