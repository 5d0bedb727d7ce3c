package com.dalsator.cn.util;

import android.content.Context;

import com.dalsator.baseutils.MyToast;

public class ToastUtil {

    /**
     * 显示短提示(同 MyToast.show)
     */
    public static void makeText(Context context, String text) {
        MyToast.show(text);
    }
}
