/*
 * Forwards a click to onNoDoubleClick only when more than 200 ms have passed since the last
 * forwarded click. For example, after a click forwarded at 0 ms, a tap at 150 ms is dropped and
 * one at 250 ms passes.
 */
package com.dalsator.cn.base;

import android.view.View;

import java.util.Calendar;

public abstract class NoDoubleClickListener implements View.OnClickListener {

    public static final int MIN_CLICK_DELAY_TIME = 200;//每次间隔的时间
    private long lastClickTime = 0;


    @Override
    public void onClick(View v) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(v);
        }
    }

    protected abstract void onNoDoubleClick(View v);
}
