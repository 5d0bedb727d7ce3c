/*
 * InputFilter capping a field at maxLength UTF-16 chars; an edit that doesn't fit is cut to the
 * room left and a toast names the limit.
 */
package com.dalsator.cn.widget;

import android.text.InputFilter;
import android.text.Spanned;

import com.dalsator.baseutils.MyToast;

/**
 * 限制输入框最多可输入的字符数，超出部分不再输入并提示
 */
public class MaxTextLengthFilter implements InputFilter {
    private final int maxLength;

    public MaxTextLengthFilter(int maxLength) {
        this.maxLength = maxLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Room left: maxLength 10, 8 chars present, none replaced, 5 typed gives keep 2, so only
        // the first 2 typed chars are kept.
        int keep = maxLength - (dest.length() - (dend - dstart));
        if (keep >= end - start) {
            return null;
        }
        MyToast.show("最多只能输入" + maxLength + "个字");
        if (keep <= 0) {
            return "";
        } else {
            keep += start;
            // Cutting right after a high surrogate would split a surrogate pair, so that char is
            // dropped too.
            if (Character.isHighSurrogate(source.charAt(keep - 1))) {
                --keep;
                if (keep == start) {
                    return "";
                }
            }
            return source.subSequence(start, keep);
        }
    }
}
