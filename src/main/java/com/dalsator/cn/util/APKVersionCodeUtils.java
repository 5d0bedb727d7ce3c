/*
 * Reads this app's version code and name from the package manager and compares dotted version
 * names part by part; a missing package record yields 0 or an empty name instead of an exception.
 */
package com.dalsator.cn.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class APKVersionCodeUtils {

    /**
     * 当前应用的版本号(versionCode)
     */
    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /**
     * 当前应用的版本名(versionName)
     */
    public static String getVerName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * 按数字逐段比较版本名(versionName)
     */
    public static int compareVersion(String a, String b) {
        // Both arguments must be non-null; e.g. "1.10" against "1.9" ties on 1, then 10 beats 9,
        // giving a positive result.
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            // A shorter version is padded with 0, so "1.2" equals "1.2.0".
            String x = i < pa.length ? pa[i].trim() : "0";
            String y = i < pb.length ? pb[i].trim() : "0";
            int c;
            try {
                c = Long.compare(Long.parseLong(x), Long.parseLong(y));
            } catch (NumberFormatException e) {
                // Non-numeric parts fall back to plain string order.
                c = x.compareTo(y);
            }
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
