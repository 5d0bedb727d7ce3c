// Stand-in for Weex's WXRequest (not served here): an http request of a page (stream.fetch, bundle loading).
package com.taobao.weex.common;

import java.util.Map;

public class WXRequest {
    public Map<String, String> paramMap;
    public String url;
    public String method;
    public String body;
    public int timeoutMs = 3000;
}
