/*
 * Callbacks for a dialog's left and right actions, each receiving the dialog and a payload.
 */
package com.dalsator.cn.base;

import android.app.Dialog;

public interface MyDialogClickListener {
    void clickLeft(Dialog dialog, Object object);

    void clickRight(Dialog dialog, Object object);
}
