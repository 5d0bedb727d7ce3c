// Stand-in for Weex's WXImageQuality (not served here): the quality an <image> asks for.
package com.taobao.weex.dom;

public enum WXImageQuality {
    ORIGINAL, LOW, NORMAL, HIGH, AUTO
}
