/*
 * Shows a centred two-button dialog on the dialog_confirm layout, with title, content and button
 * texts supplied by chained setters. These values are only stored until onCreate applies them at
 * the first show. setOnClickItemListener stores the callback and triggers that show, so it must be
 * called last. Each button calls the matching listener method if one is set, and the dialog closes
 * after any tap.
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

public class ConfirmDialog extends Dialog {
    private TextView tvTitle, tvLeft, tvRight, tvContent;
    private String title, left, right, content;
    private ClickItemListener mClickItemListener;

    public ConfirmDialog(Context context) {
        super(context, R.style.alert_dialog_bottom);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm);
        WindowManager.LayoutParams lay = getWindow().getAttributes();
        // The window is as wide as the default display in pixels, and is centred below.
        lay.width = getDisplay().x;
        getWindow().setAttributes(lay);
        findViewById(R.id.tv_left).setOnClickListener(l);
        findViewById(R.id.tv_right).setOnClickListener(l);
        tvContent = findViewById(R.id.tv_content);
        tvTitle = findViewById(R.id.tv_title);
        tvLeft = findViewById(R.id.tv_left);
        tvRight = findViewById(R.id.tv_right);
        // Only null is skipped, so an empty string replaces the layout's text with nothing.
        if (title != null) tvTitle.setText(title);
        if (content != null) tvContent.setText(content);
        if (left != null) tvLeft.setText(left);
        if (right != null) tvRight.setText(right);
        getWindow().setGravity(Gravity.CENTER);

    }

    public interface ClickItemListener {
        void clickLeft();

        void clickRight();
    }

    private View.OnClickListener l = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // With no listener set, a tap on either button only closes the dialog.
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
    public ConfirmDialog setCanceledOnTouchOut(boolean isCancel) {
        setCanceledOnTouchOutside(isCancel);
        return this;
    }

    /**
     * A String overload of Dialog.setTitle that sets the tv_title text and returns this dialog for
     * chaining; it is read only at the first show.
     */
    public ConfirmDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public ConfirmDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public ConfirmDialog setLeftText(String left) {
        this.left = left;
        return this;
    }

    public ConfirmDialog setRightText(String right) {
        this.right = right;
        return this;
    }

    /**
     * Must be the last call in a chain, because show runs onCreate, which reads the stored strings
     * once.
     */
    public void setOnClickItemListener(ClickItemListener clickItemListener) {
        this.mClickItemListener = clickItemListener;
        show();
    }
}
