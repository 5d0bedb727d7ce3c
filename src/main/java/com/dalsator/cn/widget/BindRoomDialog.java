/*
 * Shows a full-width dialog anchored to the bottom of the screen with a single add action.
 * setListner stores the callback and shows the dialog. The first show runs onCreate, which sizes
 * the window and wires the add view to call onAddClick and then close.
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
import com.dalsator.cn.base.NoDoubleClickListener;

public class BindRoomDialog extends Dialog {
    private TextView tvAdd;
    private OnAddListner listner;

    public BindRoomDialog(Context context) {
        super(context, R.style.alert_dialog_bottom);
    }

    public void setListner(OnAddListner listner) {
        this.listner = listner;
        show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bind_room);
        WindowManager.LayoutParams lay = getWindow().getAttributes();
        // Width is the default display's width in pixels, taken from getDisplay, so the dialog
        // spans the screen.
        lay.width = getDisplay().x;
        getWindow().setAttributes(lay);
        getWindow().setGravity(Gravity.BOTTOM);
        tvAdd = findViewById(R.id.tv_add);
        tvAdd.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // With no listener set, the tap does nothing and the dialog stays open.
                if (listner != null) {
                    listner.onAddClick();
                    dismiss();
                }
            }
        });
    }

    private Point getDisplay() {
        Display d = getWindow().getWindowManager().getDefaultDisplay();
        Point p = new Point();
        d.getSize(p);
        return p;
    }

    public interface OnAddListner {
        void onAddClick();
    }
}
