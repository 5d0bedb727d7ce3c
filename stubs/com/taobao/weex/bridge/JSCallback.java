// Stand-in for Weex's JSCallback (not served here): a page's JS function that a native module answers.
package com.taobao.weex.bridge;

/**
 * Weex also offers invokeAndKeepAlive.
 */
public interface JSCallback {
    void invoke(Object data);
}
