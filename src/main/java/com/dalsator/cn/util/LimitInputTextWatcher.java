/*
 * Removes every character outside the CJK range U+4E00 to U+9FA5 from the watched EditText as soon
 * as the text changes, so typing "张a三" leaves "张三" with the cursor at the end.
 */
package com.dalsator.cn.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 只保留输入框中的汉字(中文姓名、签发地), 其他字符输入后即被去掉
 */
public class LimitInputTextWatcher implements TextWatcher {

    private static final String NOT_CHINESE = "[^\\u4e00-\\u9fa5]";

    private final EditText et;

    public LimitInputTextWatcher(EditText et) {
        this.et = et;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String str = editable.toString();
        String limited = str.replaceAll(NOT_CHINESE, "");
        if (!limited.equals(str)) {
            // The watcher is detached while the text is replaced, because the replace would
            // otherwise fire afterTextChanged on this same watcher again.
            et.removeTextChangedListener(this);
            editable.replace(0, editable.length(), limited);
            et.setSelection(editable.length());
            et.addTextChangedListener(this);
        }
    }
}
