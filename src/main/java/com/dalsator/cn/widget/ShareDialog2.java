/*
 * Shows a full-width dialog pinned to the bottom of the screen with three share rows and a cancel
 * row, sharing a link whose title, description and URL come from the map given to the first
 * constructor. Two rows hand the link and a thumbnail decoded from the app logo to ShareUtils with
 * type codes 1 and 2. The third row installs the Weibo SDK, registers a share handler on the
 * dialog's Activity and posts the title and URL as one text message. The WbShareCallback methods
 * report success, cancel or failure with a toast.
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

import java.util.Map;

/**
 * 分享弹窗
 */
public class ShareDialog2 extends Dialog implements WbShareCallback {
    private Activity activity;
    private TextView tvCancel;
    private LinearLayout llWx, llPyq, llWb;
    /**
     * Kept as given; the share rows read the title, url and desc fields that getValue copies out
     * of it, not the map itself.
     */
    private Map map;
    private String title, url, desc, result;

    public ShareDialog2(Activity activity, Map<String, String> map) {
        super(activity, R.style.alert_dialog_bottom);
        this.map = map;
        this.activity = activity;
        // Only this constructor fills title, url and desc; the other two leave them null, so a
        // share from those dialogs sends nulls.
        if (map != null) {
            getValue(map);
        }
    }

    public ShareDialog2(Activity activity) {
        super(activity, R.style.alert_dialog_bottom);
        // activity is set only by the Activity constructors; the Context constructor leaves it
        // null, and the third row needs it to build the share handler.
        this.activity = activity;
    }

    public ShareDialog2(Context context) {
        super(context, R.style.alert_dialog_bottom);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Sets the dialog width to the screen width in pixels from getDisplay, so the dialog spans
        // the whole screen whatever width the style gives it.
        lp.width = getDisplay().x;
        getWindow().setAttributes(lp);
        getWindow().setGravity(Gravity.BOTTOM); //dialog显示在底部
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
                dismiss();
                // The thumbnail is decoded again from the logo mipmap on every click; it is not
                // cached between shares.
                Bitmap thumb = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.logo);
                ShareUtils.shareToWx(getContext(), title,desc, url, thumb, 1);
            }
        });

        llPyq.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                Log.e("wu", "url is " + url);
                Bitmap thumb = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.logo);
                ShareUtils.shareLink(getContext(),title, desc, url, thumb, 2);
                dismiss();
            }
        });
        llWb.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The new dialog is only used to read back the same Activity through
                // share.activity, which is then passed to the WbShareHandler.
                ShareDialog2 share = new ShareDialog2(activity);
                // AuthInfo carries the app key, the redirect URL and the comma-separated
                // permission scopes, and WbSdk.install must receive it before a WbShareHandler is
                // created.
                AuthInfo authInfo = new AuthInfo(getContext(), "YOUR_WEIBO_APP_KEY", "http://www.share-redirect.example/",
                        "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
                WbSdk.install(getContext(), authInfo);
                WbShareHandler shareHandler = new WbShareHandler(share.activity);
                // registerApp is called before shareMessage, so the handler is registered before
                // the message is sent.
                shareHandler.registerApp();
                WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
                TextObject textObject = new TextObject();
                // Title and URL are joined by a single space, so the link travels inside the plain
                // text rather than as a separate web object.
                textObject.text = title + " " + url;
                weiboMessage.textObject = textObject;
                shareHandler.shareMessage(weiboMessage,false);
                dismiss();
            }
        });
    }

    /**
     * Reads three fixed keys; a missing key leaves its field null.
     */
    private void getValue(Map<String, String> map) {
        title = map.get("kLinkTitle");
        url = map.get(("kLinkURL"));
        Log.e("aaa", "url:" + map.get("kLinkURL"));
        desc = map.get(("kLinkDescription"));
    }

    /* 获取屏幕尺寸 */
    private Point getDisplay() {
        // Uses the dialog window's default display. getSize fills the Point with that display's
        // width and height in pixels.
        Display disp = getWindow().getWindowManager().getDefaultDisplay();
        Point outP = new Point();
        disp.getSize(outP);
        return outP;
    }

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
