/*
 * Centered, screen-wide notice dialog: callers chain setTitle and setCanceledOnTouchOut, then call
 * setOnClickItemListener, which stores the listener and shows the dialog. The layout is built once
 * in onCreate, and onStart pushes the stored title into the view each time the dialog shows.
 * Tapping tv_left calls the listener's clickLeft when one is set and dismisses either way.
 */
package com.dalsator.cn.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dalsator.cn.R;

/**
 * 网络（船上/岸上）切换提示，点确定回到首页重新登录
 */
public class NetWorkChangeDialog extends Dialog {

    private String title;
    private TextView tvTitle;
    private RegistedDialog2.ClickItemListener mClickItemListener;

    public NetWorkChangeDialog(Context context) {
        super(context, R.style.alert_dialog_bottom);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_network_change);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = getDisplay().x;
        getWindow().setAttributes(params);
        getWindow().setGravity(Gravity.CENTER);
        tvTitle = findViewById(R.id.tv_title);
        findViewById(R.id.tv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickItemListener != null) {
                    mClickItemListener.clickLeft();
                }
                dismiss();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // 对话框会被重复使用，每次显示时刷新标题
        tvTitle.setText(title);
    }

    private Point getDisplay() {
        Display disp = this.getWindow().getWindowManager().getDefaultDisplay();
        Point outP = new Point();
        disp.getSize(outP);
        return outP;
    }

    public NetWorkChangeDialog setCanceledOnTouchOut(boolean isCanceled) {
        setCanceledOnTouchOutside(isCanceled);
        return this;
    }

    /**
     * Overloads Dialog.setTitle for String arguments: it only stores the text for tv_title and
     * leaves the window title alone, and the text appears at the next onStart.
     */
    public NetWorkChangeDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public void setOnClickItemListener(RegistedDialog2.ClickItemListener mClickItemListener) {
        this.mClickItemListener = mClickItemListener;
        // Showing here makes this the last call of the chain; a title set after it appears only
        // when the dialog is shown again.
        show();
    }
}
