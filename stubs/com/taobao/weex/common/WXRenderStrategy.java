// Stand-in for Weex's WXRenderStrategy (not served here): how a page is rendered.
package com.taobao.weex.common;

/**
 * Weex defines further strategies, such as APPEND_ONCE.
 */
public enum WXRenderStrategy {
    APPEND_ASYNC
}
