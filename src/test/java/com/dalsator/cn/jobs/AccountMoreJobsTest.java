/*
 * Robolectric tests that drive the account screens end to end, with the app pointed at the local
 * BackendStub. setUp builds a new AppDriver before each test, which clears the app's settings,
 * aims the stored server addresses at the backend's port and resets shared singletons; tearDown
 * stops that backend. Each test reaches a screen the way a user does: sign in, open the main
 * screen, tap the Mine tab, then follow whatever screen the app starts through next(). It then
 * checks views, toasts, started intents and the backend's own answers through ask(). Private
 * helpers search activity, dialog or view trees for text, pass results between screens through
 * Robolectric shadows, set the Wi-Fi network and the installed version name, and catch System.exit
 * through tapExits.
 */
package com.dalsator.cn.jobs;

import static com.dalsator.cn.host.AppDriver.next;
import static com.dalsator.cn.host.AppDriver.open;
import static com.dalsator.cn.host.AppDriver.settle;
import static com.dalsator.cn.host.AppDriver.tap;
import static com.dalsator.cn.host.AppDriver.toast;
import static com.dalsator.cn.host.AppDriver.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsator.baseutils.LocalUrlUtils;
import com.dalsator.baseutils.SPUtils;
import com.dalsator.cn.ChangeUrlDialogActivity;
import com.dalsator.cn.MainActivity;
import com.dalsator.cn.R;
import com.dalsator.cn.ScreenDriver;
import com.dalsator.cn.host.AppDriver;
import com.dalsator.cn.ui.activity.WebViewActivity;
import com.dalsator.cn.ui.activity.login.LoginActivity;
import com.dalsator.cn.ui.activity.login.RegisterInfoActivity;
import com.dalsator.cn.ui.activity.mine.PersonalActivity;
import com.dalsator.cn.ui.activity.mine.SelectCountryActivity;
import com.dalsator.cn.ui.fragment.MineFragment;
import com.dalsator.cn.util.UserManager;
import com.dalsator.cn.weex.WXPageActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.taobao.weex.WXSDKInstance;

import io.rong.imkit.mention.UserM;
import io.rong.imlib.RongIMClient;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.ServerSocket;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Account extras: log-out, avatar, customer service, updates, server environment, ship/shore switch, privacy, share, country; from the screens that lead to them. */
@RunWith(RobolectricTestRunner.class)
public class AccountMoreJobsTest {

    /**
     * Replaced in every setUp; its backend's port is the address the app's "ip" and "weexIp"
     * settings point at, and driverUrl() builds on it.
     */
    private AppDriver driver;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // Has to come first: the AppDriver constructor wipes the "config" preferences, resets
        // ARouter, EventBus and the HTTP client, and starts the backend this test talks to.
        driver = new AppDriver();
        app = RuntimeEnvironment.getApplication();
        MineFragment.infoReady = false;   // static: a fresh process starts without the profile
    }

    @After
    public void tearDown() {
        // Stops this test's backend; the next test's AppDriver starts its own.
        driver.stop();
    }

    @Test
    public void logOut() throws Exception {
        MainActivity main = mineTab();
        // Signed in, the Mine tab shows the member name the backend returns for this account.
        assertEquals("张伟", text(mine(main), R.id.tv_name));
        // Kept so that after logout the same token can be sent straight to the server to show that
        // the server ended the session, not only the app.
        String token = UserManager.getToken();
        tap(main, R.id.iv_setting);
        Activity personal = next();
        assertEquals(PersonalActivity.class, personal.getClass());
        tap(personal, R.id.tv_logout);
        // Logout makes network calls; settle idles the main looper for at least 1 s, and longer
        // while the app's HTTP client still has calls running.
        settle(1000);
        assertFalse(UserManager.isUserLogin());
        assertEquals("", UserM.getToken());   // the IM kit's requests no longer carry the old token
        assertNull(RongIMClient.getInstance().getCurrentUserId());
        // Both screens close, and the app starts a fresh home screen, which next() picks up below.
        assertTrue(main.isFinishing() && personal.isFinishing());
        // ask() sends the old token with the app's headers; a "401" code shows the server no
        // longer accepts it.
        assertEquals("401", ask("/app/member/getMemberInfo", token).getString("code"));
        Activity again = next();
        tap(again, R.id.ll3);
        settle(500);
        // Once signed out, the Mine tab shows the sign-in prompt in place of a name, and the
        // settings icon leads to LoginActivity instead of PersonalActivity.
        assertEquals("请登录", text(mine(again), R.id.tv_name));
        tap(again, R.id.iv_setting);
        assertEquals(LoginActivity.class, next().getClass());
    }

    @Test
    public void changeAvatar() throws Exception {
        MainActivity main = mineTab();
        // Granting storage permissions first means no permission dialog appears between the avatar
        // taps.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(main, R.id.iv_avatar);
        tap(main, R.id.tv_by_photo);
        // The picker is started for a result; its exact intent is kept so receiveResult can answer
        // that request.
        Intent picker = shadowOf(main).getNextStartedActivityForResult().intent;
        // The picker hands back the chosen picture, copied to the app's files as on Android 10+.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // An 8x8 PNG is built here. Its bytes are compared at the end with the file the server
        // serves, so the upload must pass them through unchanged.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        File photo = Files.write(new File(app.getCacheDir(), "me.png").toPath(), png.toByteArray()).toFile();
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        // Both the plain path and the Android 10+ copy path name the same file, so the app finds
        // the picture whichever path it reads.
        media.setAndroidQToPath(photo.getPath());
        media.setMimeType("image/png");
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        // The wait covers the upload and the profile update that follows it.
        settle(1500);
        assertEquals("修改头像成功", toast());
        // The new icon URL is read from the server's member record, not from the screen, and is
        // fetched with a separate OkHttpClient.
        String icon = ask("/app/member/getMemberInfo", UserManager.getToken()).getJSONObject("data").getString("iconUrl");
        try (Response file = new OkHttpClient().newCall(new Request.Builder().url(icon).build()).execute()) {
            assertArrayEquals(png.toByteArray(), file.body().bytes());
        }
    }

    @Test
    public void callCustomerService() throws Exception {
        MainActivity main = mineTab();
        tap(main, R.id.cl_fade_back);
        // The tap opens a dialog showing the service number. Its right button must start
        // ACTION_DIAL with a tel: URI, which opens the dialer instead of placing the call.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("400-0000-000", text(dialog, R.id.tv_content));
        dialog.findViewById(R.id.tv_right).performClick();
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-0000-000", dial.getDataString());
    }

    @Test
    public void appUpdateCheck() throws Exception {
        // installedVersion edits the PackageInfo that the shadow PackageManager returns, so the
        // app reads 0.9 as its own version.
        installedVersion("0.9");
        MainActivity main = open(MainActivity.class, null);
        settle(1000);
        // The update check that runs on startup opens UpdateAppActivity, and that screen shows the
        // offer as an AlertDialog.
        assertEquals(update.UpdateAppActivity.class, next().getClass());
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本，升级最新版本，体验更流畅的服务", shadowOf(offer).getMessage().toString());
        // The positive button starts an intent whose data is the apk's download URL on the
        // backend.
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(driverUrl() + "/files/app/cruise-1.0.apk", shadowOf(app).getNextStartedActivity().getDataString());
        tap(main, R.id.ll3);
        settle(800);
        // The Mine tab shows the installed version in tv_beta; tv_beta_update opens the update
        // screen again.
        assertEquals("0.9", text(mine(main), R.id.tv_beta));
        ScreenDriver.click(mine(main).findViewById(R.id.tv_beta_update));
        assertEquals(update.UpdateAppActivity.class, next().getClass());
        // versions compare part by part as numbers: 1.10 is newer than 1.9
        ((com.alibaba.fastjson.JSONObject) ReflectionHelpers.getField(driver.backend, "db"))
                .getJSONArray("appVersions").getJSONObject(0).put("version", "1.10");
        installedVersion("1.9");
        open(MainActivity.class, null);
        settle(1000);
        assertEquals(update.UpdateAppActivity.class, next().getClass());
    }

    @Test
    public void appUpdateLaterAndUpToDate() throws Exception {
        installedVersion("0.9");
        open(MainActivity.class, null);
        settle(1000);
        // next() consumes the UpdateAppActivity start, so the null check below sees only starts
        // that happen later.
        next();
        // The negative button is the "later" choice.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        open(MainActivity.class, null);   // "later": the same server version is not offered on the next start
        settle(1000);
        assertNull(shadowOf(app).getNextStartedActivity());
        // With 1.0 installed, the Mine tab must hide the update link.
        installedVersion("1.0");
        MainActivity main = open(MainActivity.class, null);
        tap(main, R.id.ll3);
        settle(1000);
        assertEquals(View.GONE, mine(main).findViewById(R.id.tv_beta_update).getVisibility());
    }

    @Test
    public void switchServerEnvironment() throws Exception {
        // The stored addresses are blanked so that what ends up in LocalUrlUtils can only have
        // come from this dialog.
        SPUtils.saveString("ip", "");
        SPUtils.saveString("weexIp", "");
        ChangeUrlDialogActivity dialog = open(ChangeUrlDialogActivity.class, null);
        assertEquals("环境切换", text(dialog, R.id.tv_title_dialog));
        // rb_3 selects the option whose address fields, et_1/et_2 and et_weex/et_weex_2, are
        // filled in next.
        tap(dialog, R.id.rb_3);
        type(dialog, R.id.et_1, "127.0.0.1");
        type(dialog, R.id.et_2, "" + driver.backend.getPort());
        type(dialog, R.id.et_weex, "127.0.0.1");
        type(dialog, R.id.et_weex_2, "" + driver.backend.getPort());
        // Confirming ends the process with System.exit. tapExits blocks the exit and reports true,
        // so the test keeps running and can read the saved settings.
        assertTrue(tapExits(dialog, R.id.tv_dialog_right));
        assertTrue(dialog.isFinishing());
        assertEquals(driverUrl(), LocalUrlUtils.getLocalUrl());
        assertEquals(driverUrl(), LocalUrlUtils.getLocalWeexUrl());
        // With no proxy ticked, sp_proxy is saved as an empty string. The null default passed here
        // would only come back if nothing had been saved.
        assertEquals("", SPUtils.getString("sp_proxy", null));
        // Acts as a fresh process: a new HTTP client, Application.onCreate again, and the saved
        // settings kept.
        AppDriver.restartApp();
        MainActivity main = open(MainActivity.class, null);   // started again, it lists the chosen server's voyages
        settle(1500);
        // The voyage title appears only if the home screen's requests reached the backend at the
        // saved address.
        assertTrue(find(main, "上海-济州-釜山 5天4晚") != null);

        int closed;   // a server reached only through the proxy (the stand-in answers a proxy's requests too)
        try (ServerSocket socket = new ServerSocket(0)) {
            // Binding port 0 and then closing the socket leaves a port that nothing listens on, so
            // the server address alone cannot answer.
            closed = socket.getLocalPort();
        }
        dialog = open(ChangeUrlDialogActivity.class, null);
        tap(dialog, R.id.rb_3);
        type(dialog, R.id.et_1, "127.0.0.1");
        type(dialog, R.id.et_2, "" + closed);
        // cb_dl turns on the proxy fields et_21/et_22; they are pointed at the backend, so
        // requests succeed only through the proxy.
        tap(dialog, R.id.cb_dl);
        type(dialog, R.id.et_21, "127.0.0.1");
        type(dialog, R.id.et_22, "" + driver.backend.getPort());
        assertTrue(tapExits(dialog, R.id.tv_dialog_right));
        AppDriver.restartApp();
        main = open(MainActivity.class, null);
        settle(1500);
        // After the restart the voyage list still loads, which shows that the rebuilt client uses
        // the saved proxy.
        assertTrue(find(main, "上海-济州-釜山 5天4晚") != null);
    }

    @Test
    public void switchServerEnvironmentChecksAddresses() throws Exception {
        ChangeUrlDialogActivity dialog = open(ChangeUrlDialogActivity.class, null);
        tap(dialog, R.id.rb_3);
        // Empty address fields: the dialog refuses with a toast and does not exit.
        assertFalse(tapExits(dialog, R.id.tv_dialog_right));
        assertEquals("IP和端口号不能为空", toast());
        // An octet of 256 is outside 0 to 255, so the address is refused as malformed.
        type(dialog, R.id.et_1, "127.0.0.256");
        type(dialog, R.id.et_2, "8888");
        assertFalse(tapExits(dialog, R.id.tv_dialog_right));
        assertEquals("IP格式错误", toast());
        // Under the rb_2 option the server fields are not typed here, yet a malformed proxy
        // address is still refused, and nothing is written to sp_proxy.
        tap(dialog, R.id.rb_2);
        tap(dialog, R.id.cb_dl);
        type(dialog, R.id.et_21, "127.0.0.256");
        type(dialog, R.id.et_22, "8888");
        assertFalse(tapExits(dialog, R.id.tv_dialog_right));
        assertEquals("IP格式错误", toast());
        assertEquals("", SPUtils.getString("sp_proxy", ""));
        type(dialog, R.id.et_21, "127.0.0.1");
        assertTrue(tapExits(dialog, R.id.tv_dialog_right));
        assertEquals("127.0.0.1-8888", SPUtils.getString("sp_proxy", ""));
        // A new dialog reads sp_proxy back, filling in the proxy host and showing the ll_ip2 row.
        ChangeUrlDialogActivity again = open(ChangeUrlDialogActivity.class, null);
        assertEquals("127.0.0.1", ((EditText) again.findViewById(R.id.et_21)).getText().toString());
        assertEquals(View.VISIBLE, again.findViewById(R.id.ll_ip2).getVisibility());
    }

    @Test
    public void shipShoreSwitchOnNetworkChange() throws Exception {
        MainActivity main = mineTab();
        // Two pause/resume rounds. A count of 1 afterwards shows that resuming does not register
        // NetworkChangeReceiver again.
        AppDriver.leaveAndComeBack(main);
        AppDriver.leaveAndComeBack(main);
        assertEquals(1, AppDriver.networkReceivers());   // one receiver while the home screen is shown
        String shoreToken = UserManager.getToken();
        // Joining this network makes the app ask for a new login; the network used in the next
        // test does not.
        joinWifi("Piano Land");
        settle(300);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("当前网络已切换，请重新登录APP", text(dialog, R.id.tv_title));
        // Accepting the prompt makes the app sign in again, which yields a token different from
        // the one held before.
        dialog.findViewById(R.id.tv_left).performClick();
        settle(1500);
        assertFalse(dialog.isShowing());
        assertNotEquals(shoreToken, UserManager.getToken());
        assertTrue(find(main, "餐厅") != null);
        Activity again = next();   // the home screen again, working with the new session
        assertEquals(MainActivity.class, again.getClass());
        tap(again, R.id.ll3);
        settle(800);
        assertEquals("张伟", text(mine(again), R.id.tv_name));
    }

    @Test
    public void networkChangeWithinShoreAsksNothing() throws Exception {
        mineTab();
        // Clears the dialogs left over from sign-in, so a null latest dialog shows that the
        // network change itself opened none.
        ShadowDialog.reset();
        joinWifi("Harbour Cafe");
        settle(300);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void privacyPolicyPage() throws Exception {
        LoginActivity login = open(LoginActivity.class, null);
        tap(login, R.id.tv_zc);
        Activity web = next();
        assertEquals(WebViewActivity.class, web.getClass());
        assertEquals("隐私政策", text(web, R.id.tv_title));
        // The WebView shadow records the last loaded URL; the policy page is loaded from the weex
        // base address plus "/h5/privacyPolicy.html".
        assertEquals(driverUrl() + "/weex/h5/privacyPolicy.html", shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void shareToWeChatMomentsOrWeibo() throws Exception {
        MainActivity main = open(MainActivity.class, null);
        settle(1500);
        tapText(main, "上海-济州-釜山 5天4晚");
        Activity page = next();
        assertEquals(WXPageActivity.class, page.getClass());
        // The page's WXSDKInstance, read by reflection, lets the test call ShareModule.share as
        // the page's script would, with no page rendering needed.
        WXSDKInstance weex = ReflectionHelpers.getField(page, "mWXSDKInstance");
        Map<String, String> link = new HashMap<>();
        link.put("kLinkTitle", "上海-济州-釜山");
        // The link arrives URL-encoded; the assertion at the end expects the app to decode it.
        link.put("kLinkURL", "http%3A%2F%2Fshare.example%2Fvoyage%3Fid%3D24122");
        link.put("kLinkDescription", "5天4晚");
        // Each of these two buttons closes the share dialog and starts no activity.
        for (int button : new int[]{R.id.ll_wx, R.id.ll_pyq}) {   // WeChat is not installed here: nothing opens
            weex.callModuleMethod("ShareModule", "share", link);
            Dialog dialog = ShadowDialog.getLatestDialog();
            ScreenDriver.click(dialog.findViewById(button));
            assertFalse(dialog.isShowing());
            assertNull(shadowOf(app).getNextStartedActivity());
        }
        weex.callModuleMethod("ShareModule", "share", link);
        ScreenDriver.click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_wb));
        // The third button starts an intent aimed at a named package. Its text is the title
        // immediately followed by the decoded link; the description is not included.
        Intent weibo = shadowOf(app).getNextStartedActivity();
        assertEquals("com.sina.weibo", weibo.getPackage());
        assertEquals("上海-济州-釜山" + URLDecoder.decode(link.get("kLinkURL"), "utf-8"), weibo.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void chooseCountry() throws Exception {
        RegisterInfoActivity caller = registerInfo();
        // The picker is opened with the caller's own for-result intent, so it gets the extras the
        // caller sent.
        SelectCountryActivity picker = pickCountry(caller);
        search(picker, "中国");
        // The search for this term leaves exactly 4 rows.
        assertEquals(4, ((RecyclerView) picker.findViewById(R.id.rv)).getAdapter().getItemCount());
        tapText(picker, "中国香港");
        assertTrue(picker.isFinishing());
        // Delivers the picker's result code and intent to the caller, as the system does when the
        // picker finishes.
        returnTo(caller, picker);
        assertEquals("中国香港", text(caller, R.id.tv_country));
    }

    @Test
    public void chooseCountryNoMatchAndBack() throws Exception {
        RegisterInfoActivity caller = registerInfo();
        String before = text(caller, R.id.tv_country);
        SelectCountryActivity picker = pickCountry(caller);
        RecyclerView list = picker.findViewById(R.id.rv);
        search(picker, "火星");
        // No match gives an empty list. Clearing the box, with no search action, brings back all
        // 10 rows, so the list follows text changes as well as the search key.
        assertEquals(0, list.getAdapter().getItemCount());
        ((EditText) picker.findViewById(R.id.et_search)).setText("");
        assertEquals(10, list.getAdapter().getItemCount());
        // Leaving with back returns a result that leaves tv_country as it was.
        tap(picker, R.id.iv_back);
        returnTo(caller, picker);
        assertEquals(before, text(caller, R.id.tv_country));
    }

    /** Signed in, the main screen on the Mine tab. */
    private MainActivity mineTab() throws Exception {
        // Account A's credentials. signIn waits until the login screen finishes and fails with the
        // last toast if no user is signed in.
        AppDriver.signIn("13800138000", "abc12345");
        MainActivity main = open(MainActivity.class, null);
        tap(main, R.id.ll3);
        settle(1000);
        return main;
    }

    private String driverUrl() {
        return "http://127.0.0.1:" + driver.backend.getPort();
    }

    /**
     * Looks only inside the MineFragment's view, so ids are matched among the Mine tab's views
     * only; the test fails if no such fragment is attached.
     */
    private static View mine(Activity main) {
        for (Fragment f : ((MainActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no Mine tab");
    }

    /** The root view of an activity, a dialog or a view. */
    private static View root(Object screen) {
        // Views are used as they are; dialogs and activities both use their window's decor view.
        // Anything else is cast to Activity.
        return screen instanceof View ? (View) screen : screen instanceof Dialog ? ((Dialog) screen).getWindow().getDecorView()
                : ((Activity) screen).getWindow().getDecorView();
    }

    private static String text(Object screen, int id) {
        return ((TextView) root(screen).findViewById(id)).getText().toString();
    }

    /**
     * Unlike AppDriver.find, this does not check isShown, so hidden views can match too. The first
     * match in depth-first order wins.
     */
    private static View find(Object screen, String text) {
        View view = root(screen);
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the row or button that shows the text. */
    private static void tapText(Object screen, String text) throws InterruptedException {
        View view = find(screen, text);
        // Climbs from the matched text to the nearest ancestor that has a click listener. The text
        // must sit inside a clickable view, or the climb runs past the view tree.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        ScreenDriver.click(view);
    }

    private static RegisterInfoActivity registerInfo() {
        // Opened with the phone and verification-code extras its callers pass.
        return open(RegisterInfoActivity.class, new Intent().putExtra("phone", "13700137000").putExtra("verifyCode", "1234"));
    }

    private static SelectCountryActivity pickCountry(Activity caller) throws Exception {
        tap(caller, R.id.cl_country);
        // Uses peek rather than get so the request stays queued; returnTo later takes it with
        // getNextStartedActivityForResult.
        Intent request = shadowOf(caller).peekNextStartedActivityForResult().intent;
        SelectCountryActivity picker = open(SelectCountryActivity.class, request);
        settle(800);
        return picker;
    }

    private static void search(Activity picker, String text) throws InterruptedException {
        EditText search = picker.findViewById(R.id.et_search);
        search.setText(text);
        // The search runs on the keyboard's search action, not on typing alone.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle(100);
    }

    private static void returnTo(Activity caller, Activity picker) {
        shadowOf(caller).receiveResult(shadowOf(caller).getNextStartedActivityForResult().intent,
                shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** The server's answer to a member's request (the app's headers) on its path. */
    private JSONObject ask(String path, String token) throws Exception {
        // Sends the same headers the app sends (authorization token and memberId 10001) and posts
        // an empty JSON object.
        Request request = new Request.Builder().url(driverUrl() + path).header("authorization", token)
                .header("memberId", "10001").post(RequestBody.create(MediaType.parse("application/json"), "{}")).build();
        // A separate client, so the app's OkHttpEngine client and its proxy setting play no part
        // in these checks.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new JSONObject(response.body().string());
        }
    }

    private void installedVersion(String versionName) {
        // Changes the PackageInfo the app gets for its own package name.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = versionName;
    }

    /** The phone joins the Wi-Fi network and the system announces the connectivity change. */
    private void joinWifi(String ssid) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        // The SSID is wrapped in double quotes, the form WifiInfo reports.
        shadowOf(info).setSSID("\"" + ssid + "\"");
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        // Every receiver registered for this action gets the broadcast, including the app's
        // NetworkChangeReceiver.
        app.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
    }

    /** Taps the view; true when the app then ends its process (System.exit), which is stopped here. */
    @SuppressWarnings("removal")
    private static boolean tapExits(Activity activity, int id) throws InterruptedException {
        // The previous manager is saved here and put back in finally, even when the tap throws.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            // All permission checks are allowed, so only the exit is blocked.
            @Override
            public void checkPermission(java.security.Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                // The exception travels out of the click handler through tap() and is turned into
                // the true result below.
                throw new SecurityException("exit " + status);
            }
        });
        try {
            tap(activity, id);
            return false;
        } catch (SecurityException e) {
            return true;
        } finally {
            System.setSecurityManager(before);
        }
    }
}
