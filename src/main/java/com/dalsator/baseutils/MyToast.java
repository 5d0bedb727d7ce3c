/*
 * Shows short or long toasts from any thread, using a centered, rounded text view. One shared
 * Toast instance is kept, and each new message cancels the previous one, so at most one toast from
 * here is on screen.
 */
package com.dalsator.baseutils;

import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

public class MyToast {

    private static Toast sToast;

    public static void show(CharSequence msg) {
        safeShow(msg, Toast.LENGTH_SHORT);
    }

    public static void showLong(CharSequence msg) {
        safeShow(msg, Toast.LENGTH_LONG);
    }

    public static void show(int msgResId) {
        show(ApplicationUtils.getContext().getString(msgResId));
    }

    public static void showLong(int msgResId) {
        showLong(ApplicationUtils.getContext().getString(msgResId));
    }

    private static void safeShow(final CharSequence msg, final int durarion) {
        // Toasts must be created on the main thread, so calls from other threads are posted to the
        // main handler.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            ApplicationUtils.getMainThreadHandler().post(new Runnable() {

                @Override
                public void run() {
                    showToast(msg, durarion);
                }
            });
        } else {
            showToast(msg, durarion);
        }
    }


    private static void showToast(CharSequence msg, int duarion) {

        if (sToast != null) {
            // Cancels the previous toast so a new message replaces it instead of queuing behind
            // it.
            sToast.cancel();
        }

        // The text is empty because setView replaces the default view with the custom TextView
        // built below.
        sToast = Toast.makeText(ApplicationUtils.getContext(), "", duarion);
        sToast.setGravity(Gravity.CENTER, 0, 0);

        TextView tv = getView(msg);

        sToast.setView(tv);
        sToast.show();
    }

    private static TextView getView(CharSequence msg){
        float r = UIUtils.dp2px(5);
        int padding5 = (int) UIUtils.dp2px(5);
        int padding12 = (int) UIUtils.dp2px(12);
        // The eight values give an x and y radius for each of the four corners, all 5 dp.
        float radiusArr[] = {r, r, r, r, r, r, r, r};
        RoundRectShape roundRectShape = new RoundRectShape(radiusArr, null, null);
        ShapeDrawable background = new ShapeDrawable(roundRectShape);
        Paint paint = background.getPaint();
        paint.setAntiAlias(true); //抗锯齿
        paint.setColor(0xefe7e7e7); //画笔颜色
        paint.setStyle(Paint.Style.FILL); //画笔风格
        TextView tv = new TextView(ApplicationUtils.getContext());
        tv.setText(msg);
        tv.setBackground(background);
        // Uses 12 dp of horizontal padding and 5 dp of vertical padding.
        tv.setPadding(padding12, padding5, padding12, padding5);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv.setTextColor(0xde000000);
        return tv;
    }
}
