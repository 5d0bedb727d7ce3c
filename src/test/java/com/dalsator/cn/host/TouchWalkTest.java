/*
 * Walks from the launcher through the bottom tabs, the order and login screens and a signed-in
 * profile to a Weex page, using only touches dispatched to a window's decor view. touch does the
 * core work. It scrolls the control into view, waits, photographs the window and runs
 * checkControls over every shown control. It then checks with receiver that a touch at the
 * control's centre lands on that control, and only after that sends the down and up events.
 * checkControls and receiver redo in test code how a touch is hit-tested, and a failure names the
 * control by its resource entry name. The fixed 360 x 740 dp qualifier keeps the window size, and
 * so the on-screen check, the same on every run.
 */
package com.dalsator.cn.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalsator.cn.MainActivity;
import com.dalsator.cn.R;
import com.dalsator.cn.ui.activity.login.LoginActivity;
import com.dalsator.cn.util.UserManager;
import com.dalsator.cn.weex.WXPageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/**
 * The screens within three touches of the start, on a phone of 360 x 740 dp: from the launcher, each step is a touch
 * at the centre of a control, dispatched through the window as the finger's would be. On every screen reached each
 * control the code listens to (on the page shown) must have a size, lie on the screen (or in a scroller) and be the view a touch at its
 * centre reaches. A picture of each screen, as the touch finds it, goes to target/walk/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class TouchWalkTest {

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
    public void screensNearTheStartAreUsableByTouch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity splash = StartApp.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        Dialog consent = ShadowDialog.getLatestDialog();
        // The consent button is touched through the dialog's own window, since the dialog is not
        // part of the activity's view tree.
        touch(consent.getWindow().getDecorView(), consent.findViewById(R.id.tv_right), "consent");
        StartApp.answerPermissions(splash);
        StartApp.idle(1500);
        MainActivity main = (MainActivity) AppDriver.next();
        AppDriver.settle(3000);
        ViewPager pages = main.findViewById(R.id.vp);
        // Each pair is a tab control and the ViewPager page it must select, while shown names the
        // page on screen before that touch and so the picture's file name. For example, ll2
        // touched on the home page must select page 1, and ll1 touched on the mine page must
        // return to page 0.
        int[][] tabs = {{R.id.ll2, 1}, {R.id.ll_msg, 2}, {R.id.ll_stroke, 3}, {R.id.ll3, 4}, {R.id.ll1, 0}};
        String[] shown = {"home", "shop", "messages", "trips", "mine"};
        for (int i = 0; i < tabs.length; i++) {
            touch(main, main.findViewById(tabs[i][0]), shown[i]);
            assertEquals(tabs[i][1], pages.getCurrentItem());
        }
        // ll3 selects page 4 again from the home page, so cl_order is touched on that page.
        touch(main, main.findViewById(R.id.ll3), "home");
        touch(main, main.findViewById(R.id.cl_order), "mine");
        // While signed out, the orders entry opens the login screen.
        Activity login = AppDriver.next();
        assertSame(LoginActivity.class, login.getClass());
        AppDriver.type(login, R.id.et_phone, "13800138000");
        AppDriver.type(login, R.id.et_password, "abc12345");
        touch(login, login.findViewById(R.id.iv_protocol), "login");
        touch(login, login.findViewById(R.id.tv_confirm), "login");
        // 2000 ms, longer while calls are still running, for the login answer to arrive.
        AppDriver.settle(2000);
        assertTrue(AppDriver.toast(), UserManager.isUserLogin());

        // The main activity stays beneath login and, once signed in, its profile shows the avatar;
        // the cancel control is then looked up in main's own views.
        touch(main, main.findViewById(R.id.iv_avatar), "mine-signed-in");
        View cancel = main.findViewById(R.id.tv_cancel);
        touch(main, cancel, "avatar-dialog");
        StartApp.idle(1000);
        // After the cancel touch and 1 s of looper time the control must no longer be shown.
        assertFalse(cancel.isShown());
        touch(main, main.findViewById(R.id.ll1), "mine-signed-in");
        RecyclerView voyages = main.findViewById(R.id.rv);
        // The first row of the home list, touched after returning to the home tab, must start the
        // Weex page.
        touch(main, voyages.getChildAt(0), "home-signed-in");
        assertSame(WXPageActivity.class, AppDriver.next().getClass());
    }

    /** Scrolls to the control, checks the screen, then touches the control at its centre: down and up through the window. */
    private static void touch(Activity activity, View control, String shot) throws Exception {
        touch(activity.getWindow().getDecorView(), control, shot);
    }

    private static void touch(View window, View control, String shot) throws Exception {
        // The rectangle covers the whole control in its own coordinates; immediate true skips the
        // scroll animation.
        control.requestRectangleOnScreen(new Rect(0, 0, control.getWidth(), control.getHeight()), true); // scrolled to
        StartApp.idle(1000);
        StartApp.screenshot(window, new File("target/walk/" + shot + ".png")); // a frame ends the page's slide
        // The second picture overwrites the first, so the saved file shows the screen after that
        // frame.
        StartApp.screenshot(window, new File("target/walk/" + shot + ".png"));
        checkControls(window, window);
        int[] at = centre(control);
        // The hit test runs before any event is sent, so a covered or misplaced control fails with
        // its name instead of the touch landing somewhere else without notice.
        assertSame(name(control) + " is not what a touch at its centre reaches", control, receiver(window, at[0], at[1]));
        Thread.sleep(250);
        long now = SystemClock.uptimeMillis();
        // Both events carry the same down time, as one gesture must, and the up is stamped 50 ms
        // later; the coordinates are window ones, which the decor view takes as they are.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0], at[1], 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at[0], at[1], 0));
        // Runs the click callback that the up event posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Each shown control that code listens to (or a field to type in), unless an empty group, has a size and lies on the screen. */
    private static void checkControls(View window, View view) {
        // Skips hidden views and, inside a ViewPager, every page whose left edge is not the
        // pager's scroll offset, i.e. the pages not being shown; with scrollX 720 only the child
        // laid out at left 720 is checked.
        if (!view.isShown() || view.getParent() instanceof ViewPager && view.getLeft() != ((View) view.getParent()).getScrollX()) {
            return;
        }
        // A group with no children counts as empty and does not have to have a size.
        boolean empty = view instanceof ViewGroup && ((ViewGroup) view).getChildCount() == 0;
        if ((view.hasOnClickListeners() || view instanceof EditText) && !empty) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            if (view.getWidth() == 0 || view.getHeight() == 0) {
                fail(name(view) + " is " + view.getWidth() + "x" + view.getHeight() + " px");
            }
            // Bounds are relative to the window: in a 720 px wide window, a 100 px control at x
            // 650 ends at 750 and fails unless an ancestor scrolls.
            boolean onScreen = at[0] >= 0 && at[1] >= 0 && at[0] + view.getWidth() <= window.getWidth()
                    && at[1] + view.getHeight() <= window.getHeight();
            if (!onScreen && !inScroller(view)) {
                fail(name(view) + " is off the screen at " + at[0] + "," + at[1]);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                checkControls(window, ((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static boolean inScroller(View view) {
        // Climbs the ancestors until the view root, whose parent is not a View, ends the loop.
        for (Object parent = view.getParent(); parent instanceof View; parent = ((View) parent).getParent()) {
            if (parent instanceof ScrollView || parent instanceof NestedScrollView || parent instanceof RecyclerView
                    || parent instanceof AbsListView) {
                return true;
            }
        }
        return false;
    }

    /** The view a touch at (x, y) goes to: the deepest clickable one under it, of the topmost children first. */
    private static View receiver(View view, int x, int y) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Points are window coordinates and the right and bottom edges are exclusive, so a 100 px
        // view at x 0 covers x 0 to 99.
        if (!view.isShown() || x < at[0] || y < at[1] || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are tried from last to first, because later children are drawn on top.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = receiver(group.getChildAt(i), x, y);
                if (found != null) {
                    return found;
                }
            }
        }
        // A non-clickable view passes the touch up: null lets the parent try itself, so a tree
        // with nothing clickable under the point yields null.
        return view.isClickable() ? view : null;
    }

    private static int[] centre(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Integer halves round down: a view 101 px wide at x 10 gives a centre x of 60.
        return new int[] {at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2};
    }

    private static String name(View view) {
        // Views without a positive id fall back to toString.
        return view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : view.toString();
    }
}
