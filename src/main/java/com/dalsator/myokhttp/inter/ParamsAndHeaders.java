/*
 * Supplies a request's string headers and its parameters of any type.
 */
package com.dalsator.myokhttp.inter;

import java.util.Map;

/**
 * 请求参数与请求头
 */
public interface ParamsAndHeaders {

    Map<String, String> getHeaders();

    Map<String, Object> getParams();
}
