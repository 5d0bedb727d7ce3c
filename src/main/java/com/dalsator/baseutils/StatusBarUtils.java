/*
 * Sets the status bar's background color and switches its icons between dark and light.
 */
package com.dalsator.baseutils;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtils {

    /**
     * 设置状态栏颜色
     */
    public static void setColor(Activity activity, int color) {
        Window window = activity.getWindow();
        // A color set with setStatusBarColor doesn't show while the translucent-status flag is on.
        // The bar background is drawn only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /**
     * 状态栏文字和图标是否用深色(用于浅色状态栏)
     */
    public static void setTextDark(Activity activity, boolean dark) {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, so older versions are left
        // unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        // The flags are read, one bit is changed and the flags are written back, so any other
        // system UI flags already set stay as they are.
        int flags = decorView.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }
}
