/*
 * Sets up process-wide services when the app process starts, and exposes the application Context
 * and a main-thread Handler through static getters. MultiDex is installed in attachBaseContext,
 * which runs before onCreate. onCreate then starts, in order, QR scanning, crash reporting, Weibo,
 * ApplicationUtils, an optional HTTP proxy, Weex, the OkHttpUtils client, RongIM, the
 * token-refresh listener, ARouter and the X5 web core. The static lists of Weex pages and URLs
 * live here so that other code can share them across activities.
 */
package com.dalsator.cn;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.dalsator.baseutils.ApplicationUtils;
import com.dalsator.baseutils.SPUtils;
import com.dalsator.cn.bean.LoginBean;
import com.dalsator.cn.ui.activity.im.bean.GroupInfoBean;
import com.dalsator.cn.util.Constants;
import com.dalsator.cn.util.UserManager;
import com.dalsator.cn.weex.WXPageActivity;
import com.dalsator.cn.weex.adapter.MyWXHttpAdapter;
import com.dalsator.cn.weex.adapter.MyWXImageAdapter;
import com.dalsator.cn.weex.component.RichTextComponent;
import com.dalsator.cn.weex.module.EventDetailsModule;
import com.dalsator.cn.weex.module.MemberVerifySignModule;
import com.dalsator.cn.weex.module.Navigator;
import com.dalsator.cn.weex.module.PullUpLogin;
import com.dalsator.cn.weex.module.ShareModule;
import com.dalsator.myokhttp.OkHttpEngine;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.taobao.weex.InitConfig;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.common.WXException;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;
import com.zhy.http.okhttp.OkHttpUtils;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.GroupUserInfo;
import io.rong.imkit.utils.RongGenerate;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class MyApplication extends Application {
    /**
     * Created in onCreate on the main thread, so it posts to the main looper. It is null before
     * onCreate runs.
     */
    private static Handler mMainThreadHandler;
    /**
     * No code here reads or writes these lists. They are only shared storage for the rest of the
     * app.
     */
    public static ArrayList<WXPageActivity> wxPageActivities = new ArrayList<>();
    public static ArrayList<String> wxPageUrl = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before RongIM.init and before any use in saveGroupNumber, which both depend on
        // it.
        mContext = getApplicationContext();
        mMainThreadHandler = new Handler();
        ZXingLibrary.initDisplayOpinion(this);
        CrashReport.initCrashReport(getApplicationContext(), Constants.BUGLY_ID, true);
        WbSdk.install(this, new AuthInfo(this, "YOUR_WEIBO_APP_KEY", "http://www.cruise.example/",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write"));
        ApplicationUtils.init(this);
        // The saved value is read as host-port and split on '-'. For example, "myhost-8888" gives
        // an HTTP proxy to myhost on port 8888. The empty default splits into one part, so no
        // proxy is set. A host containing '-' yields more than two parts and is ignored. A
        // non-numeric port throws from parseInt during onCreate.
        String[] proxy = SPUtils.getString("sp_proxy", "").split("-");
        if (proxy.length == 2) {
            OkHttpEngine.setProxy(new Proxy(Proxy.Type.HTTP, new InetSocketAddress(proxy[0], Integer.parseInt(proxy[1]))));
        }
        initWeex();
        // ApplicationUtils calls this listener. refreshToken parses the JSON body and stores its
        // authorization token and member id through UserManager. refreshSession always returns
        // false, and goToLogin performs no action.
        ApplicationUtils.RefreshToken refreshTokenCallback = new ApplicationUtils.RefreshToken() {
            @Override
            public void refreshToken(String authorizationStr) {
                LoginBean.DataBean loginBean = JSON.parseObject(authorizationStr, LoginBean.DataBean.class);
                UserManager.saveToken(loginBean.getAuthorization());
                UserManager.saveMemberId(loginBean.getMemberId());
            }

            @Override
            public boolean refreshSession() {
                return false;
            }

            @Override
            public void goToLogin() {

            }
        };
        // This client gets 10-second connect and read timeouts but no proxy. The proxy set above
        // applies only to OkHttpEngine.
        OkHttpClient okHttpClient = new okhttp3.OkHttpClient.Builder()
                .connectTimeout(10000L, TimeUnit.MILLISECONDS)
                .readTimeout(10000L, TimeUnit.MILLISECONDS)
                .build();
        OkHttpUtils.initClient(okHttpClient);
        RongIM.init(mContext, "YOUR_RONGCLOUD_APP_KEY");
        ApplicationUtils.setRefreshTokenListener(refreshTokenCallback);
        initARouter();
        initX5();
    }

    private void initARouter() {
        // ARouter's debug and log switches take effect only if set before init, which is why they
        // come first.
        if (ApplicationUtils.isDebug()) {
            ARouter.openDebug();
            ARouter.openLog();
        }
        ARouter.init(this);
    }

    private void initX5() {

        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {

                Log.e("print", "加载内核是否成功:");
            }

            @Override
            public void onViewInitFinished(boolean isX5Core) {

                Log.e("print", "加载内核是否成功:" + isX5Core);
            }
        };
        // X5 core loading runs asynchronously. The callback only logs whether the X5 core was
        // used.
        QbSdk.initX5Environment(this, cb);


    }


    private void initWeex() {
        // The engine is initialized with the custom image and HTTP adapters before any module
        // registration. A WXException from one registration skips all the ones after it and is
        // only printed.
        WXSDKEngine.initialize(this,
                new InitConfig.Builder()
                        .setImgAdapter(new MyWXImageAdapter())
                        .setHttpAdapter(new MyWXHttpAdapter())
                        .build());
        try {
            WXSDKEngine.registerModule("MemberVerifySignModule", MemberVerifySignModule.class);
            WXSDKEngine.registerModule("NavigatorModule", Navigator.class);
            WXSDKEngine.registerModule("PullUpLoginModule", PullUpLogin.class);
            WXSDKEngine.registerModule("ShareModule", ShareModule.class);
            WXSDKEngine.registerModule("EventDetailsModule", EventDetailsModule.class);
            WXSDKEngine.registerComponent("RichTextComponent", RichTextComponent.class, false);
        } catch (WXException e) {

            e.printStackTrace();
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Android calls onTerminate only in emulated processes, so this cleanup does not run on
        // real devices.
        mMainThreadHandler.removeCallbacksAndMessages(null);
    }

    public static Handler getMainHandler() {
        return mMainThreadHandler;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Secondary dex files must be installed here, before onCreate touches classes that may
        // live in them.
        MultiDex.install(this);
    }

    /**
     * an application context
     */
    private static Context mContext;

    /**
     * Returns null if called before onCreate has run.
     */
    public static Context getContext() {
        return mContext;
    }

    /**
     * 生成群头像
     */
    private void saveGroupNumber(GroupInfoBean.DataBean group) {
        // A null group is ignored. Otherwise the group and each member are pushed into RongIM's
        // caches with generated default avatars.
        if (group == null) {
            return;
        }
        // Ids get a type prefix, so group id 12 becomes "group12" and member 7 becomes "user7".
        // The same prefixed ids must be used wherever RongIM looks these entries up.
        String groupUri = "group" + group.getGroupId();
        String name = group.getGroupName();
        String pic = RongGenerate.generateDefaultAvatar(mContext, groupUri, name);
        group.setGroupPic(pic);

        Group groups = new Group(groupUri, name, Uri.parse(pic));
        RongIM.getInstance().refreshGroupInfoCache(groups);

        // For each member, both the group-specific display name and the global user info are
        // refreshed, so the member shows the same name and avatar inside and outside the group.
        for (int i = 0; i < group.getList().size(); i++) {
            GroupInfoBean.DataBean.ListBean listBean = group.getList().get(i);

            String userUri = "user" + listBean.getMemberId();
            String name2 = listBean.getName();
            String pic2 = RongGenerate.generateDefaultAvatar(mContext, userUri, name2);
            GroupUserInfo groupUserInfo = new GroupUserInfo(groupUri, userUri, name2);
            RongIM.getInstance().refreshGroupUserInfoCache(groupUserInfo);

            UserInfo userInfo = new UserInfo(userUri, name2, Uri.parse(pic2));
            RongIM.getInstance().refreshUserInfoCache(userInfo);
        }


    }

}
