/*
 * Shows a centered, screen-wide two-button dialog built from layout dialog_registed. The title
 * view shows the stored title followed by a fixed suffix. setOnClickItemListener stores the
 * callback and shows the dialog, and the first show runs onCreate, which reads the title at that
 * moment. Either button reports its side to the listener, if there is one, and then dismisses.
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

public class RegistedDialog extends Dialog {

    private String title;
    private String content;
    private String left;
    private String right;

    private TextView tvTitle;
    private TextView tvLeft;
    private TextView tvRight;

    public RegistedDialog(Context context) {
        super(context, R.style.alert_dialog_bottom);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_registed);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Sets the window width to the display width that getSize reports, for example 720 pixels
        // on a 720-pixel-wide screen.
        params.width = getDisplay().x;
        getWindow().setAttributes(params);
        findViewById(R.id.tv_left).setOnClickListener(clickListener);
        findViewById(R.id.tv_right).setOnClickListener(clickListener);
        tvTitle = findViewById(R.id.tv_title);
        tvLeft = findViewById(R.id.tv_left);
        tvRight = findViewById(R.id.tv_right);

        // String concatenation adds the fixed suffix. If no title was set, the view shows the text
        // "null" followed by that suffix.
        tvTitle.setText(title+"已注册请直接登录");

        getWindow().setGravity(Gravity.CENTER);
    }

    private Point getDisplay() {
        Display disp = this.getWindow().getWindowManager().getDefaultDisplay();
        Point outP = new Point();
        disp.getSize(outP);
        return outP;
    }

    /**
     * Dispatches by view id to clickLeft or clickRight and always dismisses afterwards, even when
     * no listener was set.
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

    public RegistedDialog setCanceledOnTouchOut(boolean isCanceled) {
        setCanceledOnTouchOutside(isCanceled);
        return this;
    }

    /**
     * This String overload only stores the text used in onCreate and does not change the window
     * title.
     */
    public RegistedDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public RegistedDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public RegistedDialog setLeftText(String left) {
        this.left = left;
        return this;
    }

    public RegistedDialog setRightText(String right) {
        this.right = right;
        return this;
    }

    private ClickItemListener mClickItemListener;

    /**
     * Call this after the setters, because showing here triggers onCreate, which reads the fields
     * only once.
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
