/*
 * Collects request parameters and headers for the HTTP layer through ParamsAndHeaders. The
 * memberId and authorization headers are read once in the constructor, so logging in later does
 * not change an instance that already exists. put skips null values and returns this for chaining.
 */
package io.rong.imkit.mention;

import com.dalsator.baseutils.SPUtils;
import com.dalsator.myokhttp.inter.ParamsAndHeaders;

import java.util.HashMap;
import java.util.Map;

/**
 * 公共数据
 */

public class PublicHttpParams implements ParamsAndHeaders {
    private final Map<String, Object> mParams;
    private final Map<String, String> mHeaders;

    public PublicHttpParams() {
        mParams = new HashMap<>();
        mHeaders = new HashMap<>();
        mHeaders.put("memberId", SPUtils.getString(UserM.MEMBER_ID, ""));
        mHeaders.put("authorization",UserM.getToken());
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
