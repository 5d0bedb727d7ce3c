/*
 * Logs caught throwables and converts dp values to pixels.
 */
package com.dalsator.baseutils;

import android.util.Log;
import android.util.TypedValue;

public class UIUtils {

    /**
     * 记录被捕获的异常(不让应用崩溃)
     */
    public static void catchCrash(Throwable throwable) {
        // String.valueOf turns a null throwable into the text "null" rather than throwing.
        Log.e("catchCrash", String.valueOf(throwable), throwable);
    }

    public static float dp2px(float dp) {
        // ApplicationUtils.init must run first. At density 2, 10 dp gives 20 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                ApplicationUtils.getContext().getResources().getDisplayMetrics());
    }
}
