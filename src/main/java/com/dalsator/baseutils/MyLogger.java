/*
 * Forwards log calls to android.util.Log only while ApplicationUtils.isDebug() returns true;
 * otherwise every call does nothing.
 */
package com.dalsator.baseutils;

import android.util.Log;

public final class MyLogger {
    public static void v(String tag, String msg) {
        if (ApplicationUtils.isDebug()) {
            Log.v(tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        if (ApplicationUtils.isDebug()) {
            Log.d(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (ApplicationUtils.isDebug()) {
            Log.i(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (ApplicationUtils.isDebug()) {
            Log.w(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (ApplicationUtils.isDebug()) {
            Log.e(tag, msg);
        }
    }

    public static void e(Object tag, String msg) {
        if (ApplicationUtils.isDebug()) {
            if (tag != null) {
                String fullClassName = tag.getClass().getName();
                // Keeps the class name from just after the last ".com." onward. When that text is
                // absent, lastIndexOf gives -1 and the full name is kept, e.g. "x.com.a.B" becomes
                // "com.a.B", then a fixed prefix is added.
                tag = fullClassName.substring(fullClassName.lastIndexOf(".com.") + 1, fullClassName.length());
            } else {
                tag = "tag";
            }
            Log.e("hhhhh-" + tag , msg);
        }
    }
}
