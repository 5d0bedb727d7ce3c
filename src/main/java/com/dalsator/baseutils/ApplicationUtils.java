/*
 * Keeps process-wide state filled by init: the application Context, a main-Looper Handler and a
 * RefreshToken callback that the app supplies. init must run before getContext,
 * getMainThreadHandler or goToLogin are used, since the Context and Handler stay null until then.
 * isDebug instead returns false when there is no Context.
 */
package com.dalsator.baseutils;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Handler;
import android.os.Looper;

/**
 * 保存应用的 Context 和主线程 Handler; 需要重新登录时交给应用设置的 RefreshToken 处理
 */
public class ApplicationUtils {

    private static Context sContext;
    private static Handler sMainThreadHandler;
    private static RefreshToken sRefreshToken;

    /**
     * 应用实现: 保存新的凭证、刷新会话、去登录
     */
    public interface RefreshToken {
        void refreshToken(String authorizationStr);

        boolean refreshSession();

        void goToLogin();
    }

    public static void init(Application application) {
        sContext = application.getApplicationContext();
        // Tied to the main Looper, so work posted from any thread runs on the UI thread.
        sMainThreadHandler = new Handler(Looper.getMainLooper());
        application.registerActivityLifecycleCallbacks(new MyActivityLifecycleCallbacks());
    }

    public static Context getContext() {
        return sContext;
    }

    public static Handler getMainThreadHandler() {
        return sMainThreadHandler;
    }

    /**
     * 是否是可调试(debug)包
     */
    public static boolean isDebug() {
        return sContext != null && (sContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static void setRefreshTokenListener(RefreshToken refreshToken) {
        sRefreshToken = refreshToken;
    }

    /**
     * 登录失效, 在主线程交给应用去登录
     */
    public static void goToLogin() {
        // Read once into a local, so the posted Runnable calls the listener present now. With no
        // listener set, nothing is posted.
        final RefreshToken refreshToken = sRefreshToken;
        if (refreshToken == null) {
            return;
        }
        sMainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                refreshToken.goToLogin();
            }
        });
    }
}
