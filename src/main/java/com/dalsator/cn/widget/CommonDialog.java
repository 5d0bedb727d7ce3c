/*
 * Shows a centred two-button dialog whose title, content and button texts are set through chained
 * setters. The setters only store strings. onCreate, which runs on the first show, copies the
 * non-empty ones into the views, so the setters must be called before setOnClickItemListener. That
 * method stores the callback and shows the dialog. A tap on either button calls the matching
 * listener method when one is set, and always closes the dialog.
 */
package com.dalsator.cn.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dalsator.cn.R;

public class CommonDialog extends Dialog {
    private TextView tvTitle, tvLeft, tvRight, tvContent;
    private String title, left, right, content;
    private ClickItemListener mClickItemListener;

    public CommonDialog(Context context) {
        super(context, R.style.alert_dialog_bottom);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common);
        WindowManager.LayoutParams lay = getWindow().getAttributes();
        // The window is made as wide as the default display, in pixels.
        lay.width = getDisplay().x;
        getWindow().setAttributes(lay);
        findViewById(R.id.tv_left).setOnClickListener(l);
        findViewById(R.id.tv_right).setOnClickListener(l);
        tvContent = findViewById(R.id.tv_content);
        tvTitle = findViewById(R.id.tv_title);
        tvLeft = findViewById(R.id.tv_left);
        tvRight = findViewById(R.id.tv_right);
        // Null or empty strings keep the text the layout already has.
        if (!TextUtils.isEmpty(content))tvContent.setText(content);
        if (!TextUtils.isEmpty(title))tvTitle.setText(title);
        if (!TextUtils.isEmpty(left))tvLeft.setText(left);
        if (!TextUtils.isEmpty(right))tvRight.setText(right);

        getWindow().setGravity(Gravity.CENTER);

    }

    public interface ClickItemListener {
        void clickLeft();

        void clickRight();
    }

    private View.OnClickListener l = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // With no listener set, either tap just closes the dialog.
            if (mClickItemListener != null) {
                switch (view.getId()) {
                    case R.id.tv_left:
                        mClickItemListener.clickLeft();
                        dismiss();
                        break;
                    case R.id.tv_right:
                        mClickItemListener.clickRight();
                        break;
                }
            }
            dismiss();
        }
    };

    private Point getDisplay() {
        Display d = getWindow().getWindowManager().getDefaultDisplay();
        Point p = new Point();
        d.getSize(p);
        return p;
    }

    /**
     * Wraps setCanceledOnTouchOutside so it can be chained with the text setters.
     */
    public CommonDialog setCanceledOnTouchOut(boolean isCancel) {
        setCanceledOnTouchOutside(isCancel);
        return this;
    }

    /**
     * Overloads Dialog.setTitle with a String parameter. It sets the tv_title text, not the window
     * title, and only takes effect if called before the first show.
     */
    public CommonDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CommonDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public CommonDialog setLeftText(String left) {
        this.left = left;
        return this;
    }

    public CommonDialog setRightText(String right) {
        this.right = right;
        return this;
    }

    public void setOnClickItemListener(ClickItemListener clickItemListener) {
        this.mClickItemListener = clickItemListener;
        show();
    }
}
