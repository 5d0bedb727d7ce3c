/*
 * Bottom sheet that offers camera, album or cancel. Calling setOnClickItemListener both stores the
 * listener and shows the dialog. onCreate then stretches the window to the full display width and
 * pins it to the bottom. Every button dismisses the dialog first; camera and album then forward to
 * the listener, while cancel only closes it.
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

import com.dalsator.cn.R;

/**
 * 选择图片来源：拍照 / 相册
 */
public class AddPhotoDialog extends Dialog {

    private ClickItemListener mClickItemListener;

    public AddPhotoDialog(Context context) {
        super(context, R.style.alert_dialog_bottom);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_photo);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The width is the display width in pixels as reported by Display.getSize.
        params.width = getDisplay().x;
        getWindow().setAttributes(params);
        getWindow().setGravity(Gravity.BOTTOM);
        findViewById(R.id.tv_camera).setOnClickListener(clickListener);
        findViewById(R.id.tv_photo).setOnClickListener(clickListener);
        findViewById(R.id.tv_cancel).setOnClickListener(clickListener);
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
            // Dismissing before the callback means the dialog is gone even when the listener opens
            // another screen or no listener is set.
            dismiss();
            if (mClickItemListener != null) {
                int id = v.getId();
                if (id == R.id.tv_camera) {
                    mClickItemListener.clickCamera();
                } else if (id == R.id.tv_photo) {
                    mClickItemListener.clickPhoto();
                }
            }
        }
    };

    public void setOnClickItemListener(ClickItemListener mClickItemListener) {
        this.mClickItemListener = mClickItemListener;
        show();
    }

    public interface ClickItemListener {
        void clickCamera();

        void clickPhoto();
    }
}
