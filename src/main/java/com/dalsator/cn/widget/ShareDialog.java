/*
 * Shows a bottom share sheet with three rows, each handing the stored title, description and link
 * to a sharing path and then dismissing. The Map constructor copies those values out of the map
 * before onCreate runs. onCreate sizes the window, builds a decoded copy of the URL for the row
 * that uses the Weibo SDK, and wires the click handlers. The ll_wx and ll_pyq rows pass the raw
 * URL to ShareUtils. The ll_wb row registers with the Weibo SDK and shares title plus decoded URL
 * as plain text. The WbShareCallback methods each only show a toast.
 */
package com.dalsator.cn.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsator.baseutils.MyToast;
import com.dalsator.cn.R;
import com.dalsator.cn.base.NoDoubleClickListener;
import com.dalsator.cn.util.ShareUtils;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Map;

public class ShareDialog extends Dialog implements WbShareCallback {

    private LinearLayout llWx;
    private LinearLayout llPyq;
    private LinearLayout llWb;

    private TextView tvCancel;

    private String title;
    private String url;
    private String result;
    private String desc;
    /**
     * Only the two Activity constructors set this field, and the Weibo share handler is built from
     * it.
     */
    private Activity activity;
    private Map map;

    public ShareDialog(Activity activity) {
        super(activity, R.style.alert_dialog_bottom);
        this.activity = activity;
    }

    /**
     * Reads the map before onCreate, so the handlers see the values; a null map leaves title, url
     * and desc null.
     */
    public ShareDialog(Activity activity, Map<String, String> map) {
        super(activity, R.style.alert_dialog_bottom);
        this.map = map;
        this.activity = activity;
        if (map != null) {
            getValue(map);
        }
    }

    public ShareDialog(Context context) {
        super(context, R.style.alert_dialog_bottom);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = getDisplay().x;
        getWindow().setAttributes(params);
        // Bottom gravity makes this dialog a sheet, unlike the centered dialogs that use the same
        // style.
        getWindow().setGravity(Gravity.BOTTOM);
        try {
            // result holds the decoded URL, so "a%2Bb+c" becomes "a+b c". With no URL, result
            // stays null and the Weibo text ends in the word null.
            if (url != null) {
                result = URLDecoder.decode(url, "utf-8");
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        tvCancel = findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                dismiss();
            }
        });
        llWx = findViewById(R.id.ll_wx);
        llPyq = findViewById(R.id.ll_pyq);
        llWb = findViewById(R.id.ll_wb);

        llWx.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Dismisses first; title, desc and url stay readable afterwards, so the share
                // still receives them.
                dismiss();
                Bitmap bmp = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.logo);
                // Passes the undecoded URL. The last argument is 1 here and 2 in the next row's
                // ShareUtils call.
                ShareUtils.shareToWx(getContext(), title, desc, url, bmp, 1);
            }
        });
        llPyq.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                Log.e("wu", "url is " + url);
                Bitmap bmp = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.logo);
                ShareUtils.shareLink(getContext(), title, desc, url, bmp, 2);
                dismiss();
            }
        });

        llWb.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Only this instance's activity field is used, and it is the same Activity this
                // dialog holds.
                final ShareDialog dialog = new ShareDialog(activity);
                // Installs the SDK with a fixed app key, redirect address and scope list before
                // every Weibo share.
                AuthInfo auth = new AuthInfo(getContext(), "YOUR_WEIBO_APP_KEY", "http://www.shipline.example/",
                        "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
                WbSdk.install(getContext(), auth);
                WbShareHandler shareHandler = new WbShareHandler(dialog.activity);
                shareHandler.registerApp();
                WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
                TextObject textObject = new TextObject();
                // The text is the title followed directly by the decoded URL with no separator, so
                // "News" and "x.example" give "Newsx.example".
                textObject.text = title + result;
                weiboMessage.textObject = textObject;
                shareHandler.shareMessage(weiboMessage, false);
                dismiss();
            }
        });
    }

    /**
     * Keys missing from the map leave the matching field null.
     */
    private void getValue(Map<String, String> map) {
        title = map.get("kLinkTitle");
        url = map.get("kLinkURL");
        Log.e("aaa", "url:" + map.get("kLinkURL"));
        desc = map.get("kLinkDescription");
    }


    private Point getDisplay() {
        Display disp = this.getWindow().getWindowManager().getDefaultDisplay();
        Point outP = new Point();
        disp.getSize(outP);
        return outP;
    }

    /**
     * Each of the three Weibo callbacks shows one fixed toast and does nothing else.
     */
    @Override
    public void onWbShareSuccess() {
        MyToast.show("分享成功");
    }

    @Override
    public void onWbShareCancel() {
        MyToast.show("分享取消");
    }

    @Override
    public void onWbShareFail() {
        MyToast.show("分享失败");
    }
}
