/*
 * Tracks live activities and counts how many are started and resumed, using application lifecycle
 * callbacks. All of this is static state that the click throttle and the exit helper share. The
 * list and counters only change once this object is registered on the Application.
 */
package com.dalsator.baseutils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;

public class MyActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    private static ArrayList<Activity> mActivities = new ArrayList<>();
    /**
     * Goes up in onActivityStarted and down in onActivityStopped, so 0 means no activity is
     * started.
     */
    private static int started;
    private static int resumed;

    private static long sOldTime;
    private static boolean sClickIntercept = true;

    public static void setClickIntercept(boolean clickIntercept) {
        sClickIntercept = clickIntercept;
    }

    public static int getResumed() {
        return resumed;
    }

    public static int getStarted() {
        return started;
    }

    public static ArrayList<Activity> getActivities() {
        return mActivities;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mActivities.add(activity);
        sClickIntercept = false;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        started++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumed++;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        resumed--;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Resetting the click time lets the first click after returning to an activity pass.
        clearOldTime();
        started--;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        mActivities.remove(activity);
    }

    /**
     * 是否2次点击时间间隔太短
     */
    public static boolean isFastDoubleClick() {
        // Returns true, meaning ignore the click, only when interception is on and the last
        // accepted click was less than 1000 ms ago. Each accepted click records its time and turns
        // interception off, so setClickIntercept(true) must be called again before a later check
        // can block.
        long currentTime = System.currentTimeMillis();
        if (currentTime - sOldTime < 1000 && sClickIntercept) {
            return true;
        }
        sOldTime = currentTime;
        sClickIntercept = false;
        return false;
    }

    /**
     * 清除上一次点击事件
     */
    public static void clearOldTime() {
        sOldTime = 0;
    }

    public static void exit() {
        // Each tracked activity is finished before the process is terminated.
        for (Activity mActivitie : MyActivityLifecycleCallbacks.getActivities()) {
            mActivitie.finish();
        }
        System.exit(0);
    }
}
