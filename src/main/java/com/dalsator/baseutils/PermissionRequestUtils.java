/*
 * Requests runtime permissions through AndPermission and reports the outcome to a
 * PermissionCallback. After a denial it checks again whether all requested permissions are held,
 * and calls onFailure only if some are missing. It may then show a dialog that leads to the app
 * settings screen for permissions that are always denied. Below Android 6.0 it reports success at
 * once.
 */
package com.dalsator.baseutils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;

import androidx.appcompat.app.AlertDialog;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.Setting;

import java.util.List;

public class PermissionRequestUtils {

    private PermissionRequestUtils() {
    }

    /**
     * 发起权限请求，拒绝后提示去设置
     * @param activity  页面
     * @param callback  回调
     * @param permission    需要的权限
     */
    public static void requestPermission(final Activity activity, PermissionCallback callback, final String... permission) {
        // Delegates with prompting on, so permanent denials lead to the settings dialog.
        requestPermission(activity, callback, true, permission);
    }

    /**
     * 发起权限请求
     * @param activity  页面
     * @param callback  回调
     * @param isPrompt  是否提示
     * @param permission    权限
     */
    public static void requestPermission(final Activity activity, final PermissionCallback callback, final boolean isPrompt, final String... permission) {
        // Before API 23 permissions are granted at install, so there is nothing to request.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            callback.onSuccessful();
            return;
        }
        AndPermission.with(activity).runtime().permission(permission).onGranted(new Action<List<String>>() {

            @Override
            public void onAction(List<String> data) {
                callback.onSuccessful();
            }

        }).onDenied(new Action<List<String>>() {

            @Override
            public void onAction(List<String> permissions) {
                // Rechecks every requested permission, so onFailure is skipped when all are held
                // despite the denied callback.
                if (!hasPermissions(activity, permission)) {
                    callback.onFailure();
                    // The dialog appears only when prompting is on and the user chose not to be
                    // asked again for at least one denied permission.
                    if (isPrompt && AndPermission.hasAlwaysDeniedPermission(activity, permissions)) {
                        showSetting(activity, permissions);
                    }
                }
            }
        }).start();
    }

    /**
     * 是否拥有权限
     * @param context 上下文
     * @param permissions 权限
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        return AndPermission.hasPermissions(context, permissions);
    }

    public static void showSetting(Context mContext, List<String> permissions) {
        // Turns the permission strings into readable names, which are appended after the intro
        // line with no separator between them.
        List<String> permissionNames = Permission.transformText(mContext, permissions);
        StringBuilder builder = new StringBuilder();
        builder.append("我们需要以下权限，请在设置中为我们开启：\n\n");
        for (String name : permissionNames) {
            builder.append(name);
        }
        final Setting setting = AndPermission.with(mContext).runtime().setting();
        // The dialog cannot be dismissed with back or an outside touch. The positive button opens
        // the settings screen, and the negative button only closes the dialog.
        new AlertDialog.Builder(mContext).setCancelable(false).setTitle("提示")
                .setMessage(builder.toString())
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {

                    }
                }).setPositiveButton("设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                setting.start();
            }
        }).setNegativeButton("不了", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).show();
    }

    /**
     * Receives the outcome of requestPermission; onSuccessful is also called directly below API
     * 23.
     */
    public interface PermissionCallback {
        void onSuccessful();

        void onFailure();
    }
}
