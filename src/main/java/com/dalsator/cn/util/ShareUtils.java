/*
 * Shares text or web links to WeChat through its open SDK. Each public method creates an IWXAPI,
 * wraps the content in a WXMediaMessage, tags the request with an id from buildTransaction, maps
 * flag to a scene and sends it. Any exception is reported to Bugly and shown as a "分享失败" toast
 * instead of propagating. The methods share no state.
 */
package com.dalsator.cn.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import com.dalsator.baseutils.BitmapUtils;
import com.luck.picture.lib.tools.ToastUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信分享工具类
 *
 */
public class ShareUtils {
    private static final int THUMB_SIZE2 = 540;
    // 微信图片尺寸
    private static final int HEIGHT_SIZE = 4966;

    /**
     * 分享文字到微信
     *
     * @param activity
     * @param str
     * @param flag     1：分享到微信好友，2：分享到微信朋友圈，3：分享到微信收藏
     */
    public static void shareText(Activity activity, String str, int flag) {
        try {
            IWXAPI api = WXAPIFactory.createWXAPI(activity, "YOUR_WX_APP_ID");

            WXTextObject textObj = new WXTextObject();
            textObj.text = str;

            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = textObj;
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("text");
            req.message = msg;

            // Flag 1 targets a chat session, 2 the moments timeline and 3 favorites; any other
            // value leaves scene as the newly constructed request holds it.
            switch (flag) {
                case 1:
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                    break;
                case 2:
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                    break;
                case 3:
                    req.scene = SendMessageToWX.Req.WXSceneFavorite;
                    break;
                default:
                    break;
            }

            // The boolean result of sendReq is not checked, so only a thrown exception reaches the
            // catch block and the toast.
            api.sendReq(req);
        } catch (Exception e) {
            // postCatchedException records the handled exception with Bugly without crashing the
            // app, then the user sees a toast.
            CrashReport.postCatchedException(e);
            ToastUtils.s(activity, "分享失败");
        }
    }


    /**
     * 分享链接到微信
     *
     * @param context
     * @param title    标题
     * @param describe 描述
     * @param url      链接
     * @param bitmap   缩略图
     * @param flag     1：分享到微信好友，2：分享到微信朋友圈，3：分享到微信收藏
     */
    public static void shareLink(Context context, String title, String describe, String url, Bitmap bitmap, int flag) {
        try {
            IWXAPI msgApi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");

            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = url;
            // Passing the webpage object to the WXMediaMessage constructor sets it as the media
            // object, which shareText assigns explicitly instead.
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.description = describe;
            msg.title = title;
            // setThumbImage lets the SDK turn the bitmap into thumbnail bytes, whereas shareToWx
            // converts the bitmap itself.
            msg.setThumbImage(bitmap);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("webpage");
            req.message = msg;
            switch (flag) {
                case 1:
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                    break;
                case 2:
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                    break;
                case 3:
                    req.scene = SendMessageToWX.Req.WXSceneFavorite;
                    break;
                default:
                    break;
            }
            msgApi.sendReq(req);
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
            ToastUtils.s(context, "分享失败");
        }
    }

    /**
     * 分享至微信
     *
     * @param title    标题
     * @param describe 描述
     * @param url      url
     * @param bmp      bitmap
     * @param flag     1：分享到微信好友，2：分享到微信朋友圈
     */
    public static void shareToWx(Context context, String title, String describe, String url, Bitmap bmp, int flag) {
        try {
            // 初始化微信API
            IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");

            // 用WXWebpageObject对象初始化一个WXMediaMessage对象
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = url;
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = title;
            msg.description = describe;
            // The thumbnail bytes come from BitmapUtils.bmpToByteArray_WX rather than
            // setThumbImage; a failure there is caught below like any other send error.
            msg.thumbData = BitmapUtils.bmpToByteArray_WX(bmp, true);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("wxfriend");
            req.message = msg;
            // Only flags 1 and 2 are mapped here, so 3 falls to default and does not select
            // favorites.
            switch (flag) {
                case 1:
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                    break;
                case 2:
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                    break;
                default:
                    break;
            }
            api.sendReq(req);
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
            ToastUtils.s(context, "分享失败");
        }
    }

    /**
     * Appends the current epoch milliseconds to the type, e.g. "text" with 1234567890123 gives
     * "text1234567890123"; a null type yields the number alone.
     */
    private static String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

}
