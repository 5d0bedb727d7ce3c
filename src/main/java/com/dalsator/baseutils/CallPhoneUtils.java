/*
 * Starts a call to a phone number, either through the dialer or directly after a permission
 * request.
 */
package com.dalsator.baseutils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class CallPhoneUtils {

    /**
     * 拨打电话
     *
     * @param direct true: 直接呼出(先申请拨号权限); false: 打开拨号盘, 由用户拨出
     */
    public static void callPhone(final Activity activity, final String phone, boolean direct) {
        final Uri uri = Uri.parse("tel:" + phone);
        // ACTION_DIAL only opens the dialer with the number filled in, so it needs no runtime
        // permission.
        if (!direct) {
            activity.startActivity(new Intent(Intent.ACTION_DIAL, uri));
            return;
        }
        // ACTION_CALL runs only in onSuccessful, once CALL_PHONE is granted. A denial shows a
        // toast instead of calling.
        PermissionRequestUtils.requestPermission(activity, new PermissionRequestUtils.PermissionCallback() {
            @Override
            public void onSuccessful() {
                activity.startActivity(new Intent(Intent.ACTION_CALL, uri));
            }

            @Override
            public void onFailure() {
                MyToast.show("请打开拨打电话权限");
            }
        }, Manifest.permission.CALL_PHONE);
    }
}
