// Stand-in for Weex's WXImageStrategy (not served here): how an <image> is to be shown (clipping, blur, placeholder
// in Weex); no JS renders tags here, so it carries nothing.
package com.taobao.weex.common;

public class WXImageStrategy {
}
