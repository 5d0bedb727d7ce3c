package com.dalsator.cn.jobs;

import static com.dalsator.cn.host.AppDriver.settle;
import static com.dalsator.cn.host.AppDriver.tap;
import static com.dalsator.cn.host.AppDriver.toast;
import static com.dalsator.cn.host.AppDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalsator.cn.MainActivity;
import com.dalsator.cn.R;
import com.dalsator.cn.host.AppDriver;
import com.dalsator.cn.host.StartApp;
import com.dalsator.cn.ui.activity.StatementActivity;
import com.dalsator.cn.ui.activity.login.BindPhoneActivity;
import com.dalsator.cn.ui.activity.login.CRSPhoneActivity;
import com.dalsator.cn.ui.activity.login.LoginActivity;
import com.dalsator.cn.ui.activity.login.RegisterActivity;
import com.dalsator.cn.ui.activity.login.RegisterInfoActivity;
import com.dalsator.cn.ui.activity.login.SplashActivity;
import com.dalsator.cn.ui.activity.login.VerifyPhoneActivity;
import com.dalsator.cn.ui.activity.mine.ChangePasswordActivity;
import com.dalsator.cn.ui.activity.mine.EditInfoActivity;
import com.dalsator.cn.ui.activity.mine.InfoActivity;
import com.dalsator.cn.ui.activity.mine.PersonalActivity;
import com.dalsator.cn.ui.activity.mine.SelectCountryActivity;
import com.dalsator.cn.util.ThirdLoadUtil;
import com.dalsator.cn.util.UserManager;
import com.dalsator.cn.weex.WXPageActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import io.rong.imlib.RongIMClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** Start and account: deep link, log-in, third-party log-in, register, bind phone, CRS sync, profile, password; from the screens that lead to them. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * A new driver for every test, so each one starts with a fresh backend and data.
     */
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    @Test
    public void deepLink() throws Exception {
        // The link carries only crsVoyageId. The splash screen must pass it on to the route page
        // as "routeId".
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("dalsator://voyage?crsVoyageId=25011"));
        Activity splash = Robolectric.buildActivity(SplashActivity.class, view).setup().get();
        // Consent comes before the permission request, just as on a real first start.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        StartApp.answerPermissions(splash);
        settle(1200);
        WXPageActivity page = next(WXPageActivity.class);
        assertEquals("航线详情", text(page, R.id.tv_title));
        assertEquals("25011", page.getIntent().getStringExtra("routeId"));
        assertTrue(page.getIntent().getStringExtra("url").endsWith("/weex/page/RouteDetail.js"));
        // The splash screen closes itself once it has handed over, so Back does not return to it.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void logInFromMineTab() throws Exception {
        // ll3 is the Mine tab, and iv_setting there leads to log-in when no one is signed in.
        MainActivity main = AppDriver.open(MainActivity.class, null);
        tap(main, R.id.ll3);
        tap(main, R.id.iv_setting);
        LoginActivity login = next(LoginActivity.class);
        // Ticks the privacy policy. Without this, tv_confirm shows a dialog instead of logging in,
        // as logInRefused checks.
        tap(login, R.id.iv_protocol);
        logIn(login, "13800138000", "abc12345");
        assertTrue(login.isFinishing());
        assertTrue(UserManager.isUserLogin());
        // The seeded member with this number has member id 10001.
        assertEquals("10001", UserManager.getMemberId());
        next(MainActivity.class);
    }

    @Test
    public void logInRefused() throws Exception {
        LoginActivity login = AppDriver.open(LoginActivity.class, null);
        type(login, R.id.et_phone, "13800138000");
        type(login, R.id.et_password, "abc12345");
        tap(login, R.id.tv_confirm);   // privacy policy not ticked
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        tap(login, R.id.iv_protocol);
        // The box is now ticked. The dialog stays open, so it is closed by hand.
        ShadowDialog.getLatestDialog().dismiss();
        // Only the phone number changes; the password typed above stays. A number starting with 2
        // fails the local format check before any request is sent.
        type(login, R.id.et_phone, "23800138000");
        tap(login, R.id.tv_confirm);
        assertEquals("请输入正确的手机号码！", toast());
        logIn(login, "13800138000", "wrong123");
        assertEquals("该账号尚未注册，请注册后登录", toast());
        // An unknown number gets the same answer as a wrong password above.
        logIn(login, "13511112222", "abc12345");
        assertEquals("该账号尚未注册，请注册后登录", toast());
        logIn(login, "13600136000", "zm654321");
        assertEquals("该账户已被禁用，请联系客服", toast());
        // None of the refusals signs in or leaves the screen.
        assertFalse(UserManager.isUserLogin());
        assertFalse(login.isFinishing());
    }

    @Test
    public void thirdPartyLogin() throws Exception {
        LoginActivity login = AppDriver.open(LoginActivity.class, null);
        tap(login, R.id.iv_wx);
        // No WeChat package is installed in this test, so the tap only shows a toast.
        assertEquals("您还未安装微信客户端", toast());
        tap(login, R.id.iv_wb);   // the user backs out of the Weibo client
        // The Weibo sign-in is started for a result. A cancelled result with no data must end in
        // the cancel toast.
        shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals("登录取消", toast());
        weibo(login, "wb_lina_2024");
        assertTrue(login.isFinishing());
        // This Weibo token is already bound to member 10002 in the backend.
        assertEquals("10002", UserManager.getMemberId());
        next(MainActivity.class);
    }

    @Test
    public void weChatLogin() throws Exception {
        // The SDK accepts an installed WeChat only if its signature matches this constant. Reading
        // the constant itself makes the installed package pass.
        Signature tencent = new Signature((String) ReflectionHelpers.getStaticField(
                Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm"), "WX_APP_SIGNATURE"));
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{tencent};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        LoginActivity login = AppDriver.open(LoginActivity.class, null);
        weChat(login, 0, "wx_new_user_55");
        BindPhoneActivity bind = next(BindPhoneActivity.class);
        // 3 marks a WeChat account. bindPhoneRefused uses 4 for a Weibo account.
        assertEquals(3, bind.getIntent().getIntExtra("accountPlatform", 0));
        bindPhone(bind, "13900139000", "lina2024");
        assertTrue(bind.isFinishing() && login.isFinishing());
        // the user backs out of WeChat: nothing is asked; then the bound WeChat account goes straight in
        LoginActivity again = AppDriver.open(LoginActivity.class, null);
        weChat(again, BaseResp.ErrCode.ERR_USER_CANCEL, "wx_new_user_55");
        assertFalse(again.isFinishing());
        // Clearing the id makes the assertion below prove that the second log-in sets it again.
        UserManager.saveMemberId("");
        weChat(again, 0, "wx_new_user_55");
        assertTrue(again.isFinishing());
        assertEquals("10002", UserManager.getMemberId());
    }

    @Test
    public void bindPhoneAfterWeiboLogin() throws Exception {
        LoginActivity login = AppDriver.open(LoginActivity.class, null);
        weibo(login, "wb_new_user_77");
        BindPhoneActivity bind = next(BindPhoneActivity.class);
        tap(bind, R.id.tv_zc);
        // tv_zc opens the statement screen. The bind screen stays open behind it and is used next.
        assertEquals("用户协议与隐私政策", text(next(StatementActivity.class), R.id.tv_title));
        bindPhone(bind, "13900139000", "lina2024");
        assertTrue(bind.isFinishing() && login.isFinishing());
        assertEquals("10002", UserManager.getMemberId());
        assertEquals("user10002", UserManager.getSpImToken());   // IM registered and connected after the bind
        assertEquals("user10002", RongIMClient.getInstance().getCurrentUserId());
        // the stand-in now knows the Weibo account: the next Weibo login goes straight in
        LoginActivity again = AppDriver.open(LoginActivity.class, null);
        weibo(again, "wb_new_user_77");
        next(MainActivity.class);
    }

    @Test
    public void bindPhoneRefused() throws Exception {
        // Opens the bind screen with the extras a Weibo log-in would pass, skipping the log-in.
        Intent extras = new Intent().putExtra("proxyAccount", "wb_new_user_78").putExtra("accountPlatform", 4);
        BindPhoneActivity bind = AppDriver.open(BindPhoneActivity.class, extras);
        // Digits only fail the letters-and-digits rule before any request is sent.
        bindPhone(bind, "13900139000", "12345678");
        assertEquals("必须同时包含字母、数字两种且长度为6到16位", toast());
        bindPhone(bind, "13900139000", "wrong123");
        assertEquals("手机号或密码错误", toast());
        // An unregistered number is not an error here. It leads to registration with the number
        // filled in.
        bindPhone(bind, "13511112222", "abc12345");
        assertEquals("13511112222", next(RegisterActivity.class).getIntent().getStringExtra("phone"));
        assertFalse(UserManager.isUserLogin());
    }

    @Test
    public void register() throws Exception {
        LoginActivity login = AppDriver.open(LoginActivity.class, null);
        tap(login, R.id.tv_regist);
        VerifyPhoneActivity verify = next(VerifyPhoneActivity.class);
        type(verify, R.id.et_phone, "13511112222");
        tap(verify, R.id.iv_protocol);
        tap(verify, R.id.tv_load);
        settle(500);
        RegisterActivity register = next(RegisterActivity.class);
        settle(500);
        // Uses the SMS code the backend recorded for this number, so the check passes.
        type(register, R.id.et_code, driver.backend.lastSmsCode("13511112222"));
        type(register, R.id.et_password, "sea2024ok");
        tap(register, R.id.iv_protocol);
        tap(register, R.id.tv_load);
        settle(500);
        RegisterInfoActivity info = next(RegisterInfoActivity.class);
        type(info, R.id.et_last_name_cn, "陈");
        type(info, R.id.et_first_name_cn, "静");
        // The pinyin is filled in capitals from the Chinese name.
        tap(info, R.id.tv_transform);
        assertEquals("JING", text(info, R.id.et_first_name_py));
        type(info, R.id.et_email, "chenjing@example.com");
        tap(info, R.id.tv_confirm);
        assertEquals("请选择出生日期", toast());
        tap(info, R.id.ll_birth);
        // Months are zero-based, as in DatePickerDialog.
        pickDate(1992, 4, 6);
        tap(info, R.id.tv_confirm);
        settle(1000);
        assertEquals("注册成功", toast());
        assertTrue(UserManager.isUserLogin());
        for (Activity a : new Activity[]{login, verify, register, info}) {
            assertTrue(a.isFinishing());
        }
        // With the token cleared, signing in with the new password proves the account exists on
        // the server.
        UserManager.saveToken("");
        AppDriver.signIn("13511112222", "sea2024ok");
    }

    @Test
    public void registerRefused() throws Exception {
        VerifyPhoneActivity verify = AppDriver.open(VerifyPhoneActivity.class, null);
        type(verify, R.id.et_phone, "13800138000");
        tap(verify, R.id.iv_protocol);
        tap(verify, R.id.tv_load);
        settle(500);
        Dialog registered = ShadowDialog.getLatestDialog();
        assertEquals("13800138000已注册请直接登录", text(registered, R.id.tv_title));
        // An already registered number opens no screen, only the dialog.
        assertNull(AppDriver.next());
        RegisterActivity register = AppDriver.open(RegisterActivity.class, new Intent().putExtra("phone", "13511112222"));
        settle(500);
        // Picks a code that differs from the recorded one: "0000", unless that is the real code.
        type(register, R.id.et_code, "0000".equals(driver.backend.lastSmsCode("13511112222")) ? "1111" : "0000");
        // Digits only must be refused locally, before the wrong code is sent.
        type(register, R.id.et_password, "123456");
        tap(register, R.id.iv_protocol);
        tap(register, R.id.tv_load);
        assertEquals("必须同时包含字母、数字两种且长度为6到16位", toast());
        type(register, R.id.et_password, "sea2024ok");
        tap(register, R.id.tv_load);
        settle(500);
        assertNull(AppDriver.next());   // a wrong SMS code goes no further
    }

    @Test
    public void crsSync() throws Exception {
        // This member's log-in leads to the CRS phone check first, and it is not yet signed in
        // there.
        LoginActivity login = AppDriver.open(LoginActivity.class, new Intent().putExtra("from", 1));
        tap(login, R.id.iv_protocol);
        logIn(login, "13700137000", "wq123456");
        CRSPhoneActivity crs = next(CRSPhoneActivity.class);
        assertFalse(UserManager.isUserLogin());
        String code = driver.backend.lastSmsCode("13700137000");
        // A code that is certain to be wrong: "0000", unless that is the real one.
        type(crs, R.id.et_code, "0000".equals(code) ? "1111" : "0000");
        tap(crs, R.id.tv_load);
        settle(500);
        assertNull(AppDriver.next());   // a wrong code: not synced, no way on
        type(crs, R.id.et_code, code);
        tap(crs, R.id.tv_load);
        settle(500);
        next(MainActivity.class);
        assertTrue(crs.isFinishing() && login.isFinishing());
        assertEquals("10003", UserManager.getMemberId());
        UserManager.saveToken("");
        AppDriver.signIn("13700137000", "wq123456");   // no 1011 any more
    }

    @Test
    public void viewProfile() throws Exception {
        openInfo();
    }

    @Test
    public void editProfile() throws Exception {
        InfoActivity info = openInfo();
        tap(info, R.id.tv_edit);
        EditInfoActivity edit = next(EditInfoActivity.class);
        assertEquals("zhangwei@example.com", text(edit, R.id.et_email));
        // An empty email is refused before the name check below runs.
        type(edit, R.id.et_email, "");
        tap(edit, R.id.tv_confirm);
        assertEquals("请输入邮箱", toast());
        type(edit, R.id.et_email, "wei.zhang@example.com");
        // Lower-case pinyin is refused. The transform below refills it from the new Chinese name,
        // which gives "WEIMING".
        type(edit, R.id.et_first_name_py, "Wei");
        tap(edit, R.id.tv_confirm);
        assertEquals("只能输入纯大写字母", toast());
        type(edit, R.id.et_first_name_cn, "伟明");
        tap(edit, R.id.tv_transform);
        tap(edit, R.id.tv_birth);
        // A future year. Months are zero-based.
        pickDate(2100, 0, 1);
        assertEquals("出生日期不能大于当前日期", toast());
        tap(edit, R.id.ll_female);
        tap(edit, R.id.tv_country);
        SelectCountryActivity countries = next(SelectCountryActivity.class);
        settle(500);
        click(countries.getWindow().getDecorView(), "新加坡");
        // Robolectric does not route results between activities, so the picker's result is handed
        // to the edit screen here.
        shadowOf(edit).receiveResult(new Intent(edit, SelectCountryActivity.class), shadowOf(countries).getResultCode(),
                shadowOf(countries).getResultIntent());
        tap(edit, R.id.tv_confirm);
        settle(500);
        assertTrue(edit.isFinishing());
        // Opened again so the values come back from the server, not from the edit screen.
        info = AppDriver.open(InfoActivity.class, null);
        settle(800);
        assertEquals("伟明", text(info, R.id.tv_first_name_cn));
        assertEquals("WEIMING", text(info, R.id.tv_first_name_py));
        assertEquals("wei.zhang@example.com", text(info, R.id.tv_email));
        assertEquals("女", text(info, R.id.tv_gender));
        assertEquals("新加坡", text(info, R.id.tv_country));
    }

    @Test
    public void changeOwnPassword() throws Exception {
        AppDriver.signIn("13800138000", "abc12345");
        PersonalActivity personal = AppDriver.open(PersonalActivity.class, null);
        tap(personal, R.id.cl_password);
        ChangePasswordActivity change = next(ChangePasswordActivity.class);
        changePassword(change, "abc12345", "newpass99", "newpass98");
        assertEquals("确认密码与新密码不一致", toast());
        changePassword(change, "abc12345", "20240816", "20240816");   // the rule is the new password's
        assertEquals("必须同时包含字母、数字二种且长度为6到16位", toast());
        // The old password is checked by the server, so the reply needs time to arrive.
        changePassword(change, "abc99999", "newpass99", "newpass99");
        settle(500);
        assertEquals("原密码错误", toast());
        changePassword(change, "abc12345", "newpass99", "newpass99");
        settle(500);
        assertEquals("修改成功", toast());
        assertTrue(change.isFinishing());
        // With the token cleared, only the new password can sign in.
        UserManager.saveToken("");
        AppDriver.signIn("13800138000", "newpass99");
    }

    /** Mine tab -> settings -> personal info, signed in as the first seeded member. */
    private InfoActivity openInfo() throws Exception {
        AppDriver.signIn("13800138000", "abc12345");
        MainActivity main = AppDriver.open(MainActivity.class, null);
        tap(main, R.id.ll3);
        tap(main, R.id.iv_setting);
        tap(next(PersonalActivity.class), R.id.cl_info);
        InfoActivity info = next(InfoActivity.class);
        settle(800);
        assertEquals("伟", text(info, R.id.tv_first_name_cn));
        assertEquals("ZHANG", text(info, R.id.tv_last_name_py));
        assertEquals("13800138000", text(info, R.id.tv_phone));
        assertEquals("男", text(info, R.id.tv_gender));
        assertEquals("1985-05-05", text(info, R.id.tv_birth));
        assertEquals("中国", text(info, R.id.tv_country));
        return info;
    }

    /**
     * The phone and password are typed over what is there. The 800 ms covers the server's reply.
     */
    private static void logIn(LoginActivity login, String phone, String password) throws Exception {
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_password, password);
        tap(login, R.id.tv_confirm);
        settle(800);
    }

    /** Taps the Weibo icon; the Weibo client answers the sign-in request with this token. */
    private static void weibo(LoginActivity login, String token) throws Exception {
        tap(login, R.id.iv_wb);
        // Weibo sign-in is started for a result, and must target the Weibo client's package.
        Intent request = shadowOf(login).getNextStartedActivityForResult().intent;
        assertEquals("com.sina.weibo", request.getComponent().getPackageName());
        shadowOf(login).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("access_token", token));
        settle(800);
    }

    /** Taps the WeChat icon; WeChat answers the sign-in request as the SDK receives it (errCode, code). */
    private static void weChat(LoginActivity login, int errCode, String code) throws Exception {
        tap(login, R.id.iv_wx);
        // The SDK must have launched WeChat. The reply below is built as WeChat sends it.
        assertEquals("com.tencent.mm", shadowOf(login.getApplication()).getNextStartedActivity().getComponent().getPackageName());
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = login.getPackageName();
        // The SDK delivers responses to the app's wxapi.WXEntryActivity.
        args.targetClassName = login.getPackageName() + ".wxapi.WXEntryActivity";
        args.token = "com.tencent.mm.openapi.token";
        args.content = "weixin://sendresp?appid=" + ThirdLoadUtil.WX_APP_ID;
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        // The token is put in the bundle as well as in args.
        args.bundle.putString("wx_token_key", args.token);
        // Reports WeChat's package as the sender's.
        MMessageActV2.send(new ContextWrapper(login.getApplication()) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        }, args);
        // The entry activity must hand the response on and close itself at once.
        Activity entry = AppDriver.next();
        assertTrue(entry.isFinishing());
        settle(800);
    }

    private static void bindPhone(BindPhoneActivity bind, String phone, String password) throws Exception {
        type(bind, R.id.et_phone, phone);
        type(bind, R.id.et_password, password);
        tap(bind, R.id.tv_confirm);
        settle(500);
    }

    /**
     * No settle here. Local checks show their toast at once, and callers settle when a server
     * reply is expected.
     */
    private static void changePassword(ChangePasswordActivity change, String old, String pwd, String confirm) throws Exception {
        type(change, R.id.et_old, old);
        type(change, R.id.et_new, pwd);
        type(change, R.id.et_confirm, confirm);
        tap(change, R.id.tv_confirm);
    }

    private static void pickDate(int year, int month, int day) throws InterruptedException {
        // Fails with ClassCastException if the latest dialog is not a date picker.
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are zero-based: 0 is January.
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(50);
    }

    private static <T extends Activity> T next(Class<T> type) throws Exception {
        Activity next = AppDriver.next();
        // The latest toast goes into the message, to show why no screen opened.
        assertNotNull("no screen opened, toast: " + toast(), next);
        assertEquals(type, next.getClass());
        return type.cast(next);
    }

    private static String text(Activity activity, int id) {
        // The id must belong to a TextView on this activity.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Clicks the list item showing this text. */
    private static boolean click(View view, String label) {
        // contentEquals compares characters only, so styled text still matches. The walk up stops
        // at the first view with a click listener, such as the list row.
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText())) {
            for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.hasOnClickListeners()) {
                    return v.performClick();
                }
            }
        }
        // Depth-first; the first matching view wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (click(((ViewGroup) view).getChildAt(i), label)) {
                return true;
            }
        }
        return false;
    }
}
