/*
 * Centered privacy-consent dialog with left and right buttons and a clickable policy link inside
 * its text. As in AddPhotoDialog, setOnClickItemListener stores the listener and shows the dialog.
 * Unlike there, the button handler does not dismiss, so the listener decides when to close it.
 * screen blocks dismissal by Back or an outside tap, and only takes effect when it is called.
 */
package com.dalsator.cn.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dalsator.cn.R;

/**
 * 首次启动的个人信息收集说明（隐私政策）对话框
 */
public class InfoCollectionDialog extends Dialog {

    private static final String LINK = "《隐私政策》";

    private ClickItemListener mClickItemListener;

    public InfoCollectionDialog(Context context) {
        super(context, R.style.alert_dialog_bottom);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_info_collection);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = getDisplay().x;
        getWindow().setAttributes(params);
        getWindow().setGravity(Gravity.CENTER);
        findViewById(R.id.tv_left).setOnClickListener(clickListener);
        findViewById(R.id.tv_right).setOnClickListener(clickListener);

        TextView tvContent = findViewById(R.id.tv_content);
        // The link range is found by searching the layout's text for LINK, so the span is added
        // only if that exact string appears, and only at its first occurrence.
        String content = tvContent.getText().toString();
        int start = content.indexOf(LINK);
        if (start >= 0) {
            SpannableString span = new SpannableString(content);
            span.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (mClickItemListener != null) {
                        mClickItemListener.clickLink();
                    }
                }
            }, start, start + LINK.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvContent.setText(span);
            // LinkMovementMethod is needed for the ClickableSpan to receive taps.
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * 以整屏必答的方式展示：只能点同意或不同意，返回键和点外部都不会关闭
     *
     * @param tag 调用方的标记，不影响显示
     */
    public void screen(String tag) {
        // After this call, only code run from the listener's callbacks can close the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    private Point getDisplay() {
        Display disp = this.getWindow().getWindowManager().getDefaultDisplay();
        Point outP = new Point();
        disp.getSize(outP);
        return outP;
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A left or right tap only notifies the listener and does not dismiss; with no
            // listener set, nothing happens.
            if (mClickItemListener != null) {
                int id = v.getId();
                if (id == R.id.tv_left) {
                    mClickItemListener.clickLeft();
                } else if (id == R.id.tv_right) {
                    mClickItemListener.clickRight();
                }
            }
        }
    };

    public void setOnClickItemListener(ClickItemListener mClickItemListener) {
        this.mClickItemListener = mClickItemListener;
        show();
    }

    public interface ClickItemListener {
        void clickLeft();

        void clickLink();

        void clickRight();
    }
}
