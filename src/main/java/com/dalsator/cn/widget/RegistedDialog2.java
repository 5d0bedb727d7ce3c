/*
 * Shows a centered, screen-wide two-button dialog built from layout dialog_registed2, with a title
 * and optional body text. The setters only store values; setOnClickItemListener stores the
 * callback and shows the dialog. The first show runs onCreate, which copies those values into the
 * views, so later setter calls do not show. Either button tells the listener, if there is one,
 * which side was tapped, then the dialog dismisses.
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

public class RegistedDialog2 extends Dialog {

    private String title;
    private String content;
    private String left;
    private String right;

    private TextView tvTitle;
    private TextView tvLeft;
    private TextView tvRight;
    private TextView tvContent;

    public RegistedDialog2(Context context) {
        super(context, R.style.alert_dialog_bottom);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_registed2);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Makes the window as wide as the display that getSize reports, so a 1080-pixel screen
        // gives a 1080-pixel-wide dialog.
        params.width = getDisplay().x;
        getWindow().setAttributes(params);
        findViewById(R.id.tv_left).setOnClickListener(clickListener);
        findViewById(R.id.tv_right).setOnClickListener(clickListener);
        tvTitle = findViewById(R.id.tv_title);
        tvLeft = findViewById(R.id.tv_left);
        tvRight = findViewById(R.id.tv_right);
        tvContent = findViewById(R.id.tv_content);

        tvTitle.setText(title);

        // Only non-empty content replaces tv_content's text; null or an empty string keeps the
        // text defined in the layout.
        if (!TextUtils.isEmpty(content)) {
            tvContent.setText(content);
        }

        getWindow().setGravity(Gravity.CENTER);
    }

    private Point getDisplay() {
        Display disp = this.getWindow().getWindowManager().getDefaultDisplay();
        Point outP = new Point();
        disp.getSize(outP);
        return outP;
    }

    /**
     * Both buttons share this handler and are matched by view id. Dismissal follows the callback
     * in every case.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mClickItemListener != null) {
                int id = v.getId();
                if (id == R.id.tv_left) {
                    mClickItemListener.clickLeft();
                } else if (id == R.id.tv_right) {
                    mClickItemListener.clickRight();
                }
            }
            dismiss();
        }
    };

    public RegistedDialog2 setCanceledOnTouchOut(boolean isCanceled) {
        setCanceledOnTouchOutside(isCanceled);
        return this;
    }

    /**
     * This String overload stores the title for onCreate and leaves the window title unchanged.
     */
    public RegistedDialog2 setTitle(String title) {
        this.title = title;
        return this;
    }

    public RegistedDialog2 setContent(String content) {
        this.content = content;
        return this;
    }

    public RegistedDialog2 setLeftText(String left) {
        this.left = left;
        return this;
    }

    public RegistedDialog2 setRightText(String right) {
        this.right = right;
        return this;
    }

    private ClickItemListener mClickItemListener;

    /**
     * Showing happens here, so this must follow every setter whose value should appear.
     */
    public void setOnClickItemListener(ClickItemListener mClickItemListener) {
        this.mClickItemListener = mClickItemListener;
        show();
    }

    public interface ClickItemListener {
        void clickLeft();

        void clickRight();
    }
}
