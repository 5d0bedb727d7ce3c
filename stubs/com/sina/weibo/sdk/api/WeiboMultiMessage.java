// Stand-in for the Weibo SDK's WeiboMultiMessage (not served here): what a Weibo share holds.
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
    public TextObject textObject;
}
