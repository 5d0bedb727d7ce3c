/*
 * Base class for dialogs whose subclasses report clicks through clickView. clickView forwards the
 * view and a payload to an optional listener and then dismisses the dialog if that was requested.
 * Setting the listener can also show the dialog, and the setters return the dialog so calls can be
 * chained. When full-window mode is on, each show stretches the window to the screen width.
 */
package com.dalsator.cn.base;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 对话框基类
 */
public class BaseDialog extends Dialog {

    protected OnDialogClickListener mDialogClickListener;


    /**
     * Stays false until setOnDialogClickListener is called, so clickView does not dismiss before
     * then.
     */
    private boolean mDismiss;
    private boolean mFullWindow;//显示最大宽度

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }


    /**
     * The one-argument form shows the dialog at once and dismisses it after each clickView.
     */
    public BaseDialog setOnDialogClickListener(OnDialogClickListener listener) {
        return setOnDialogClickListener(listener, true, true);
    }

    public BaseDialog setOnDialogClickListener(OnDialogClickListener listener, boolean isShow, boolean dismiss) {
        this.mDialogClickListener = listener;
        this.mDismiss = dismiss;
        if (isShow) {
            show();
        }

        return this;
    }

    /**
     * 设置是否按空白处消失
     *
     * @param cance 是否按空白处消失
     * @return 当前对话框
     */
    public BaseDialog setCanceledOnTouchOut(boolean cance) {
        setCanceledOnTouchOutside(cance);
        return this;
    }


    /**
     * 设置整个屏幕宽度显示
     *
     * @param mFullWindow
     */
    public void setFullWindow(boolean mFullWindow) {
        this.mFullWindow = mFullWindow;
    }

    /**
     * The listener runs before the dismiss, so it still sees a showing dialog.
     */
    protected void clickView(View view, Object object) {
        if (mDialogClickListener != null) {
            mDialogClickListener.dialogItemClick(this, view, object);
        }
        if (mDismiss) {
            dismiss();
        }

    }

    public interface OnDialogClickListener {
        void dialogItemClick(Dialog dialog, View view, Object object);
    }

    @Override
    public void show() {
        super.show();
        //设置显示全宽
        if (mFullWindow) {
            Window dialogWindow = getWindow();
            WindowManager.LayoutParams p = dialogWindow.getAttributes();
            p.width = WindowManager.LayoutParams.MATCH_PARENT;//设置宽
            dialogWindow.setAttributes(p);
        }
    }
}
