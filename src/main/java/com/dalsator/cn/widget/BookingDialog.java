/*
 * Shows a centred confirm-or-cancel dialog with an optional title. The title has to be set before
 * the first show, because init reads it once in onCreate. Either button reports to the
 * OnButtonClickListener if one is set, and then closes the dialog.
 */
package com.dalsator.cn.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.dalsator.cn.R;

public class BookingDialog extends Dialog {
    private TextView tvCancle, tvSure, tvTitle;
    private Context context;
    private String title;

   public BookingDialog(Context context) {
        super(context, R.style.dialogTheme);
        this.context = context;
    }

    /**
     * This String overload only stores text for the tv_title view; it does not change the window
     * title as Dialog.setTitle(CharSequence) does. A call with a String argument resolves here.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        // This must come before setContentView, because window features cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = LayoutInflater.from(context);
        // The layout is inflated without a parent, so the layout_ attributes on its root are not
        // applied.
        View view = inflater.inflate(R.layout.dialog_check_cancel, null, false);
        setContentView(view);
        tvCancle = view.findViewById(R.id.tv_cancel);
        tvSure = view.findViewById(R.id.tv_sure);
        tvTitle = view.findViewById(R.id.tv_title);
        if (title != null) {
            tvTitle.setText(title);
        }
        tvSure.setOnClickListener(clickListener);
        tvCancle.setOnClickListener(clickListener);
        getWindow().setGravity(Gravity.CENTER);
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (onButtonClickListener != null) {
                switch (view.getId()) {
                    case R.id.tv_cancel:
                        onButtonClickListener.onCancelClick();
                        break;
                    case R.id.tv_sure:
                        onButtonClickListener.onConfirmClick();
                        break;
                }
            }
            // Runs for both buttons, and also when no listener is set.
            dismiss();
        }
    };

    public interface OnButtonClickListener {
        void onCancelClick();

        void onConfirmClick();
    }

    private OnButtonClickListener onButtonClickListener;

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }
}
