package com.dalsator.cn.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.dalsator.backend.BackendStub;
import com.dalsator.baseutils.SPUtils;
import com.dalsator.cn.R;
import com.dalsator.cn.ScreenDriver;
import com.dalsator.cn.ui.activity.login.LoginActivity;
import com.dalsator.cn.util.NetworkChangeReceiver;
import com.dalsator.cn.util.UserManager;
import com.dalsator.myokhttp.OkHttpEngine;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

/**
 * Host side of the job tests: the backend stand-in on 127.0.0.1 as the app's server, and a user's hands
 * (open a screen as its callers do, type, tap, wait for the answers, follow the screen the app opens).
 */
public class AppDriver {

    public final BackendStub backend;

    public AppDriver() throws IOException {
        backend = new BackendStub(new File("stubs/backend/data.json")).start(0);
        // SPUtils keeps the first test's Context (and so its settings): each test starts as a fresh install
        try {
            Field context = SPUtils.class.getDeclaredField("sContext");
            context.setAccessible(true);
            ((Context) context.get(null)).getSharedPreferences("config", Context.MODE_PRIVATE).edit().clear().commit();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        SPUtils.saveString("ip", "http://127.0.0.1:" + backend.getPort());
        SPUtils.saveString("weexIp", "http://127.0.0.1:" + backend.getPort() + "/weex");
        // ARouter is set up once per JVM and keeps the first test's Application: routes start from this test's one
        try {
            Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, RuntimeEnvironment.getApplication());
            // and EventBus keeps the screens of earlier tests subscribed: each test gets a bus of its own
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            // and OkHttpEngine keeps the client (and proxy) an earlier test's settings made
            newHttpClient();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The app's process starts again, its settings kept: a new HTTP client, then MyApplication.onCreate. */
    public static void restartApp() throws ReflectiveOperationException {
        newHttpClient();
        RuntimeEnvironment.getApplication().onCreate();
    }

    private static void newHttpClient() throws ReflectiveOperationException {
        OkHttpEngine.setProxy(null);
        Field client = OkHttpEngine.class.getDeclaredField("sOkHttpClient");
        client.setAccessible(true);
        client.set(null, null);
    }

    public void stop() {
        backend.stop();
    }

    /** Opens a screen with the extras its callers pass. */
    public static <T extends Activity> T open(Class<T> type, Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The screen the app started last, brought up as the system would. */
    public static Activity next() throws Exception {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? null : StartApp.start(intent);
    }

    /** Lets requests reach the stand-in and their answers come back to the main thread (longer while calls run). */
    public static void settle(long millis) throws InterruptedException {
        for (long waited = 0; waited < millis || (busy() && waited < millis + 10000); waited += 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean busy() {
        OkHttpClient client = OkHttpEngine.getOkHttpClient();
        return client != null && client.dispatcher().runningCallsCount() > 0;
    }

    /** The user leaves the screen for another app and comes back to it. */
    public static void leaveAndComeBack(Activity activity) {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
    }

    /** The network-change receivers the app has registered. */
    public static long networkReceivers() {
        return shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .filter(receiver -> receiver.getBroadcastReceiver() instanceof NetworkChangeReceiver).count();
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static void tap(Activity activity, int id) throws InterruptedException {
        ScreenDriver.click(activity.findViewById(id));
    }

    /** Scrolls the lists on the screen, as a finger would, until a shown row holds the text (if any has it). */
    public static void scrollToText(View root, String text) {
        List<RecyclerView> lists = new ArrayList<>();
        collectLists(root, lists);
        for (RecyclerView list : lists) {
            for (int i = 0; find(root, text) == null && list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
                list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            }
        }
    }

    private static void collectLists(View view, List<RecyclerView> lists) {
        if (view instanceof RecyclerView && view.isShown()) {
            lists.add((RecyclerView) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collectLists(((ViewGroup) view).getChildAt(i), lists);
        }
    }

    /** The shown text view holding exactly the text, or null. */
    public static View find(View view, String text) {
        View found = view.isShown() && view instanceof TextView && ((TextView) view).getText().toString().equals(text) ? view : null;
        for (int i = 0; found == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = find(((ViewGroup) view).getChildAt(i), text);
        }
        return found;
    }

    public static String toast() {
        return ScreenDriver.lastToast();
    }

    /** Signs in through the login screen as a user would, and waits for the IM registration that follows. */
    public static void signIn(String mobile, String password) throws Exception {
        Intent from = new Intent().putExtra("from", 1);
        LoginActivity login = open(LoginActivity.class, from);
        type(login, R.id.et_phone, mobile);
        type(login, R.id.et_password, password);
        tap(login, R.id.iv_protocol);
        tap(login, R.id.tv_confirm);
        for (int i = 0; i < 60 && !(UserManager.isUserLogin() && login.isFinishing()); i++) {
            settle(50);
        }
        if (!UserManager.isUserLogin()) {
            throw new AssertionError("sign-in failed: " + toast());
        }
    }
}
