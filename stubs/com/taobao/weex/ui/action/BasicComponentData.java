// Stand-in for Weex's BasicComponentData (not served here): the tag data a component is made from; no JS renders
// tags here, so it carries nothing.
package com.taobao.weex.ui.action;

public class BasicComponentData {
}
