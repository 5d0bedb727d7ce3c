/*
 * Runs a whole cold start in one test and lends its steps to the other host tests. start builds
 * any activity named by an explicit intent, and answerPermissions grants whatever the screen last
 * asked for. idle moves the main looper on by a set time, while collectTexts and screenshot record
 * what a user would see. The test launches the launcher intent, taps the consent dialog's right
 * button, grants the permissions and follows the activity that was started. It then checks that
 * this is MainActivity showing a voyage name taken from the same data file the backend stub
 * serves.
 */
package com.dalsator.cn.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalsator.cn.MainActivity;
import com.dalsator.cn.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Host side of a start: Robolectric plays the device and the user. It starts the backend stand-in, points the
 * app's server setting at it, launches the launcher activity, agrees to the consent dialog, grants the permission
 * request, follows the app to the screen it opens, scrolls to the home tab's voyages, prints the visible texts and
 * writes a screenshot to target/start-screen.png. Run it with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * A new driver per test, so the stub and the app state start fresh each time.
     */
    private AppDriver driver;

    @Before
    public void startBackend() throws Exception {
        driver = new AppDriver();
    }

    @After
    public void stopBackend() {
        driver.stop();
    }

    @Test
    public void startsFromTheLauncherToTheHomeTab() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Resolved from the manifest as a launcher would, so the test follows whichever activity
        // is declared as the launcher.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = start(launch);

        // The consent dialog is taken to be the latest dialog shown after launch; its tv_right is
        // tapped with performClick.
        Dialog consent = ShadowDialog.getLatestDialog();
        consent.findViewById(R.id.tv_right).performClick();
        answerPermissions(splash);
        // 1500 ms of looper time lets the delayed work after the grant run, so the next screen has
        // been started by then.
        idle(1500);

        Intent next = shadowOf(app).getNextStartedActivity();
        Activity main = start(next);
        AppDriver.settle(3000);
        View voyages = main.findViewById(R.id.rv);   // the user scrolls down to the voyages
        // The rectangle covers the whole list in its own coordinates; immediate true asks the
        // enclosing scrollers to bring it into view without animation, so its rows count as
        // visible for collectTexts.
        voyages.requestRectangleOnScreen(new Rect(0, 0, voyages.getWidth(), voyages.getHeight()), true);
        idle(100);

        List<String> texts = new ArrayList<>();
        collectTexts(main.getWindow().getDecorView(), texts);
        System.out.println("Screen reached: " + main.getClass().getName());
        System.out.println("Visible texts: " + texts);
        File png = screenshot(main, new File("target/start-screen.png"));
        System.out.println("Screenshot: " + png.getAbsolutePath());

        assertEquals(MainActivity.class, main.getClass());
        // The collected texts become the failure message, so a failing run shows what was on
        // screen.
        assertTrue(texts.toString(), texts.stream().anyMatch(StartApp::isVoyageName));
    }

    /** A voyage name from the backend stand-in's data file. */
    static boolean isVoyageName(String text) {
        // The data file is read and parsed again on every call; a missing or unreadable file
        // becomes an IllegalStateException.
        try (FileReader reader = new FileReader("stubs/backend/data.json")) {
            for (JsonElement voyage : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("voyages")) {
                // Each voyage entry needs a voyageName string, and the match is exact.
                if (voyage.getAsJsonObject().get("voyageName").getAsString().equals(text)) {
                    return true;
                }
            }
            return false;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static Activity start(Intent intent) throws Exception {
        // The class is loaded from the intent's component name, so the intent has to be explicit.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The user taps "allow" on the system permission dialog. */
    public static void answerPermissions(Activity activity) {
        // A short idle first lets a request the screen posted arrive.
        idle(100);
        // Only the latest request is answered: every permission in it is granted at the
        // application level first, then reported to the activity, in the order the system would
        // use.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        // One PERMISSION_GRANTED per permission, e.g. three permissions give {0, 0, 0}.
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    static void idle(long millis) {
        // Advances the looper's clock by millis and runs the tasks that fall due, with no real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static void collectTexts(View view, List<String> texts) {
        // A hidden view hides its whole subtree, so the walk stops there.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are skipped, and getGlobalVisibleRect leaves out views that are clipped or
        // scrolled off the screen.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 && view.getGlobalVisibleRect(new Rect())) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    static File screenshot(Activity activity, File file) throws Exception {
        return screenshot(activity.getWindow().getDecorView(), file);
    }

    static File screenshot(View root, File file) throws Exception {
        // The bitmap takes the view's laid-out size, so the view must already be laid out; a width
        // or height of 0 makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Creates target/ or target/walk/ when missing; when the folder already exists mkdirs
        // returns false, and that is ignored.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
