/*
 * Robolectric tests walk the home tab and the voyage search, voyage detail, ship, daily bulletin,
 * event, ticket registration and passenger screens. Taps go through AppDriver, rows and nested
 * views are clicked with ScreenDriver, and every opened screen is fetched with AppDriver.next in
 * the same order it was opened. Tests that need a session call signIn() before home() or before
 * opening a screen. Texts are gathered by a recursive walk that lays out any RecyclerView at 4000
 * by 4000 so all its rows bind, and only visible non-empty texts count. Date fields go through the
 * platform date dialog and photo uploads through a picker result built in the test.
 */
package com.dalsator.cn.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.dalsator.cn.MainActivity;
import com.dalsator.cn.R;
import com.dalsator.cn.ScreenDriver;
import com.dalsator.cn.host.AppDriver;
import com.dalsator.cn.tbs.PreviewActivity;
import com.dalsator.cn.ui.activity.ActiveDetailActivity;
import com.dalsator.cn.ui.activity.ActiveListActivity;
import com.dalsator.cn.ui.activity.GkActivity;
import com.dalsator.cn.ui.activity.ShipActionListActivity;
import com.dalsator.cn.ui.activity.ShipActivity;
import com.dalsator.cn.ui.activity.commodity.CommodityDetails;
import com.dalsator.cn.ui.activity.TicketRegistActivity;
import com.dalsator.cn.ui.activity.mine.BoardSuccessActivity;
import com.dalsator.cn.ui.activity.info.StationLetterActivity;
import com.dalsator.cn.ui.activity.mine.AddPassengerActivity;
import com.dalsator.cn.ui.activity.mine.MyTicketActivity;
import com.dalsator.cn.ui.activity.mine.PassengerInfoActivity;
import com.dalsator.cn.ui.activity.mine.PassengerListActivity;
import com.dalsator.cn.weex.WXPageActivity;
import com.taobao.weex.WXSDKInstance;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The home tab, voyages, ship, daily bulletin, events, tickets and passengers. */
@RunWith(RobolectricTestRunner.class)
public class VoyageJobsTest {

    /**
     * Created in setUp and stopped in tearDown, so no driver carries over between tests.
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
    public void homeTab() throws Exception {
        Activity main = home();
        // The banner must hold two items loaded for the home tab.
        assertEquals(2, ((Banner) main.findViewById(R.id.banner)).getRealCount());
        assertTrue(texts(main.findViewById(R.id.rv)).contains("上海-济州-釜山 5天4晚"));
        // The recommend tab replaces the list's rows, so after the wait the list must hold the
        // other voyage.
        AppDriver.tap(main, R.id.ll_recommend);
        AppDriver.settle(800);
        assertTrue(texts(main.findViewById(R.id.rv)).contains("厦门-冲绳 6天5晚"));

        // The first guide row opens the guide screen, checked by its class and title.
        ScreenDriver.click(row(main, R.id.rv_gk, 0));
        Activity guide = AppDriver.next();
        assertEquals(GkActivity.class, guide.getClass());
        assertEquals("福冈：美食与温泉之城", text(guide, R.id.tv_title));

        // Signing in after the first home screen means a second home instance is needed to see the
        // session's letter state.
        signIn();   // unread station letters light the message icon
        main = home();
        ImageView letters = main.findViewById(R.id.iv_msg);
        // getCreatedFromResId names the resource the drawable was built from, so the assertion
        // checks which icon was set.
        assertEquals(R.mipmap.info_has_msg, shadowOf(letters.getDrawable()).getCreatedFromResId());
        AppDriver.tap(main, R.id.iv_msg);
        assertEquals(StationLetterActivity.class, AppDriver.next().getClass());
    }

    @Test
    public void searchVoyages() throws Exception {
        Activity main = home();
        AppDriver.tap(main, R.id.ll_hangxian);
        Activity search = AppDriver.next();
        AppDriver.settle(800);
        List<String> all = texts(search.findViewById(R.id.rv));
        // The list's texts are the message, so a failure shows what the search screen actually
        // listed.
        assertTrue(all.toString(), all.contains("厦门-冲绳 6天5晚") && all.contains("上海-济州-釜山 5天4晚"));

        AppDriver.tap(search, R.id.ll2);   // destination chips from /app/dict/list
        AppDriver.settle(800);
        RecyclerView chips = search.findViewById(R.id.rv_option);
        // The chip order is the order of the dictionary reply; index 1 is the second chip.
        assertEquals("[日本, 韩国, 越南]", texts(chips).toString());
        // Choosing the second chip and confirming filters the list down to the one voyage asserted
        // below.
        ScreenDriver.click(row(search, R.id.rv_option, 1));
        AppDriver.tap(search, R.id.tv_confirm);
        AppDriver.settle(800);
        List<String> korea = texts(search.findViewById(R.id.rv));
        assertTrue(korea.toString(), korea.contains("上海-济州-釜山 5天4晚") && !korea.contains("厦门-冲绳 6天5晚"));

        // The keyword is added on top of the chip filter, not in place of it.
        AppDriver.type(search, R.id.et, "冲绳");   // a keyword no Korean voyage has: the empty view
        AppDriver.tap(search, R.id.tv_confirm);
        AppDriver.settle(800);
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_no_data).getVisibility());
    }

    @Test
    public void voyageDetails() throws Exception {
        Activity main = home();
        ScreenDriver.click(row(main, R.id.rv, 0));
        Activity page = AppDriver.next();
        assertEquals(WXPageActivity.class, page.getClass());
        assertEquals("航线详情", text(page, R.id.tv_title));
        // mWXSDKInstance is private, so it is read by reflection to check the bundle URL and the
        // routeId option passed to the page.
        Field field = WXPageActivity.class.getDeclaredField("mWXSDKInstance");
        field.setAccessible(true);
        WXSDKInstance weex = (WXSDKInstance) field.get(page);
        assertTrue(weex.getBundleUrl(), weex.getBundleUrl().endsWith("/weex/page/RouteDetail.js"));
        assertEquals("25021", weex.getOptions().get("routeId"));
    }

    @Test
    public void shipInfoAndEntertainment() throws Exception {
        Activity main = home();
        // The ad image on the home tab opens the ship screen.
        AppDriver.tap(main, R.id.iv_ad);
        Activity ship = AppDriver.next();
        assertEquals(ShipActivity.class, ship.getClass());
        AppDriver.settle(800);
        assertEquals("钢琴岛号", text(ship, R.id.tv_ship_name));
        assertEquals("14层", text(ship, R.id.tv_jiaban));
        assertEquals("[演出, 运动, 亲子, 休闲]", texts(ship.findViewById(R.id.lv_ship)).toString());

        // The tag inside the second category row is what opens that category's activity list.
        ScreenDriver.click(row(ship, R.id.lv_ship, 1).findViewById(R.id.tag_ship));
        Activity list = AppDriver.next();
        assertEquals(ShipActionListActivity.class, list.getClass());
        AppDriver.settle(800);
        List<String> items = texts(list.findViewById(R.id.lv_ship_action));
        // The list must keep the second category's items and leave out an item that belongs to
        // another category.
        assertTrue(items.toString(), items.contains("攀岩墙") && items.contains("户外") && !items.contains("星空SPA"));
    }

    @Test
    public void dailyBulletin() throws Exception {
        Activity main = home();
        AppDriver.tap(main, R.id.ll_ribao);
        Activity daily = AppDriver.next();
        AppDriver.settle(800);
        // the voyage that left two days ago is in 长崎 today
        assertEquals("长崎", text(daily, R.id.tv_1));
        assertEquals("哥拉巴园、平和公园", text(daily, R.id.tv_content));
        // The bulletin shows the day's event count as text.
        assertEquals("4", text(daily, R.id.tv_event_num));
        // Each tap is checked on the screen it opens; the bulletin screen stays usable for the
        // second tap.
        AppDriver.tap(daily, R.id.imageView2);
        assertEquals(ActiveDetailActivity.class, AppDriver.next().getClass());
        AppDriver.tap(daily, R.id.iv_cover);
        assertEquals(ShipActivity.class, AppDriver.next().getClass());
    }

    @Test
    public void events() throws Exception {
        Activity main = home();
        AppDriver.tap(main, R.id.ll_active);
        Activity list = AppDriver.next();
        assertEquals(ActiveListActivity.class, list.getClass());
        AppDriver.settle(800);
        List<String> titles = texts(list.findViewById(R.id.lv_active));
        assertTrue(titles.toString(), titles.contains("免税店周年庆 满千减百") && titles.contains("甲板露天电影节"));

        ScreenDriver.click(row(list, R.id.lv_active, 0));
        Activity detail = AppDriver.next();
        AppDriver.settle(800);
        assertEquals("免税店周年庆 满千减百", text(detail, R.id.tv_title));
        AppDriver.tap(detail, R.id.tv_sure);   // a goods event leads to the goods
        assertEquals(CommodityDetails.class, AppDriver.next().getClass());
    }

    @Test
    public void endedOrMissingEventCloses() throws Exception {
        // Opened directly with an eventId extra; each of the two ids only produces a toast, so no
        // next() follows.
        AppDriver.open(ActiveDetailActivity.class, new Intent().putExtra("eventId", "604"));
        AppDriver.settle(800);
        assertEquals("活动已结束", AppDriver.toast());
        AppDriver.open(ActiveDetailActivity.class, new Intent().putExtra("eventId", "699"));
        AppDriver.settle(800);
        assertEquals("活动不存在", AppDriver.toast());
    }

    @Test
    public void registerTicket() throws Exception {
        signIn();
        Activity main = home();
        AppDriver.tap(main, R.id.ll_chuanpiao);
        AppDriver.settle(800);
        Activity regist = AppDriver.next();
        // A departure 20 days ahead.
        pickDate(regist, R.id.cl_start, LocalDate.now().plusDays(20));
        AppDriver.tap(regist, R.id.cl_type);
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);   // 身份证
        // This number is the one the later lookup test reports as already registered.
        AppDriver.type(regist, R.id.et_no, "110101198505051238");
        AppDriver.tap(regist, R.id.tv_sure);
        AppDriver.settle(800);

        Activity edit = AppDriver.next();   // the traveller of the order, prefilled
        AppDriver.settle(800);
        assertEquals("伟", text(edit, R.id.et_first_name_cn));
        // Each identity, passport and pass date goes through the same dialog; pickDate shifts the
        // month to the dialog's zero-based form.
        pickDate(edit, R.id.tv_id_start_time, LocalDate.of(2016, 3, 1));
        pickDate(edit, R.id.tv_id_end_time, LocalDate.of(2036, 3, 1));
        AppDriver.type(edit, R.id.et_id_locate, "北京市东城区");
        AppDriver.type(edit, R.id.et_passport_no, "E11223344");
        pickDate(edit, R.id.tv_passport_start_time, LocalDate.of(2019, 6, 1));
        pickDate(edit, R.id.tv_passport_end_time, LocalDate.of(2035, 6, 1));
        AppDriver.tap(edit, R.id.ll_zhongguo);
        AppDriver.type(edit, R.id.et_hk_no, "C12345678");   // the voyage asks for the Hong Kong-Macau pass
        pickDate(edit, R.id.tv_hk_start_time, LocalDate.of(2020, 1, 1));
        pickDate(edit, R.id.tv_hk_end_time, LocalDate.of(2035, 1, 1));
        AppDriver.tap(edit, R.id.tv_sure);

        Activity ids = AppDriver.next();
        // If validation refuses the form, no screen opens and the latest toast becomes the failure
        // message.
        assertNotNull(AppDriver.toast(), ids);
        AppDriver.tap(ids, R.id.tv_sure);
        // The first confirm, made before any upload, is refused with a toast asking for the
        // passport photo.
        assertEquals("请上传护照图片", AppDriver.toast());
        // Four uploads here, including the Hong Kong-Macau pass this voyage asks for.
        for (int button : new int[]{R.id.iv_passport_upload, R.id.iv_id_face_upload, R.id.iv_id_back_upload, R.id.iv_hk_upload}) {
            upload(ids, button);
        }
        AppDriver.tap(ids, R.id.tv_sure);
        Activity health = AppDriver.next();   // and a health code
        upload(health, R.id.iv_health_upload);
        AppDriver.tap(health, R.id.tv_sure);
        AppDriver.settle(800);
        assertEquals(BoardSuccessActivity.class, AppDriver.next().getClass());

        // Opened directly so the ticket list loads after the registration.
        Activity tickets = AppDriver.open(MyTicketActivity.class, null);
        AppDriver.settle(800);
        assertTrue(texts(tickets.findViewById(R.id.rv)).contains("厦门-冲绳 6天5晚"));
    }

    @Test
    public void ticketLookupRefusals() throws Exception {
        signIn();
        Activity regist = AppDriver.open(TicketRegistActivity.class, null);
        AppDriver.tap(regist, R.id.tv_sure);
        assertEquals("请输入出发日期", AppDriver.toast());
        // A departure two days back; the number entered next differs from the accepted one only in
        // its last digit, and it is refused before any lookup.
        pickDate(regist, R.id.cl_start, LocalDate.now().minusDays(2));
        AppDriver.tap(regist, R.id.cl_type);
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        AppDriver.type(regist, R.id.et_no, "110101198505051235");
        AppDriver.tap(regist, R.id.tv_sure);
        assertEquals("请输入正确身份证号", AppDriver.toast());
        // Only the number changes; the date and document type stay from the steps above.
        AppDriver.type(regist, R.id.et_no, "110101198505051238");   // already registered on this voyage
        AppDriver.tap(regist, R.id.tv_sure);
        AppDriver.settle(800);
        assertEquals("该船票已登记", AppDriver.toast());
        // Only the date changes; the wait lets the lookup reply and its toast arrive.
        pickDate(regist, R.id.cl_start, LocalDate.now().plusDays(45));   // no booking on that day
        AppDriver.tap(regist, R.id.tv_sure);
        AppDriver.settle(800);
        assertEquals("该用户证件未查询到有效的出行订单，请确认后在查询", AppDriver.toast());
    }

    @Test
    public void myTicketsAndBoardingPass() throws Exception {
        signIn();
        Activity main = home();
        AppDriver.tap(main, R.id.cl_my_ticket);
        Activity tickets = AppDriver.next();
        assertEquals(MyTicketActivity.class, tickets.getClass());
        AppDriver.settle(800);
        // The first ticket row is kept as a view and clicked again after other screens open,
        // because the ticket screen stays alive.
        View ticket = row(tickets, R.id.rv, 0);
        assertTrue(texts(ticket).contains("上海-福冈-长崎 5天4晚"));

        ScreenDriver.click(ticket.findViewById(R.id.tv_ticket));
        AppDriver.settle(800);
        Activity pass = AppDriver.next();
        assertEquals(PreviewActivity.class, pass.getClass());
        assertEquals("登船凭证", text(pass, R.id.tv_title));
        // getLastLoadedUrl reads the URL the web view was asked to load.
        String url = shadowOf((WebView) pass.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertTrue(url, url.endsWith("/board/T50001.html"));

        ScreenDriver.click(ticket.findViewById(R.id.tv_info));
        Activity info = AppDriver.next();
        assertEquals(PassengerInfoActivity.class, info.getClass());
        // The number shown must be the one the registration test entered.
        assertTrue(texts(info.getWindow().getDecorView()).contains("110101198505051238"));

        AppDriver.tap(info, R.id.tv_re_edit);   // re-edit: a new phone, the photos again
        Activity edit = AppDriver.next();
        AppDriver.settle(800);   // the voyage's ticket config arrives
        // Checks the email field the edit screen prefills.
        assertEquals("zhangwei@example.com", text(edit, R.id.et_email));   // the passenger's own, not the emergency contact's
        AppDriver.type(edit, R.id.et_phone, "13700137000");
        AppDriver.tap(edit, R.id.tv_sure);
        Activity ids = AppDriver.next();
        assertNotNull(AppDriver.toast(), ids);
        // Three uploads this time; no pass photo is asked for on this ticket.
        for (int button : new int[]{R.id.iv_passport_upload, R.id.iv_id_face_upload, R.id.iv_id_back_upload}) {
            upload(ids, button);
        }
        AppDriver.tap(ids, R.id.tv_sure);
        AppDriver.settle(800);
        assertEquals(BoardSuccessActivity.class, AppDriver.next().getClass());
        Activity again = AppDriver.open(MyTicketActivity.class, null);   // the list loads only when opened
        AppDriver.settle(800);
        ScreenDriver.click(row(again, R.id.rv, 0).findViewById(R.id.tv_info));
        assertTrue(texts(AppDriver.next().getWindow().getDecorView()).contains("13700137000"));
    }

    @Test
    public void passengers() throws Exception {
        signIn();
        Activity main = home();
        AppDriver.tap(main, R.id.cl_passenger);
        AppDriver.settle(800);
        Activity list = AppDriver.next();
        assertEquals(PassengerListActivity.class, list.getClass());
        AppDriver.settle(800);
        // Each row gives its name then its phone, in list order.
        assertEquals("[张伟, 13800138000, 张小雨, 13800138000]", texts(list.findViewById(R.id.rv)).toString());

        ScreenDriver.click(row(list, R.id.rv, 0));
        Activity edit = AppDriver.next();
        assertEquals(AddPassengerActivity.class, edit.getClass());
        AppDriver.settle(800);
        AppDriver.type(edit, R.id.et_phone, "13912345678");
        AppDriver.tap(edit, R.id.tv_save);
        AppDriver.settle(800);
        assertTrue(AppDriver.toast(), edit.isFinishing());
        // Robolectric does not resume the list when the edit screen finishes, so onResume is
        // called by hand.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(list);   // back on the list, it reloads
        AppDriver.settle(800);
        assertTrue(texts(list.findViewById(R.id.rv)).contains("13912345678"));

        AppDriver.tap(list, R.id.tv_add);
        Activity add = AppDriver.next();
        AppDriver.type(add, R.id.et_first_name_cn, "明");
        AppDriver.tap(add, R.id.tv_save);
        // Saving with only the given name is refused with a toast asking for the surname.
        assertEquals("请输入中文姓", AppDriver.toast());
        AppDriver.type(add, R.id.et_last_name_cn, "王");
        AppDriver.tap(add, R.id.tv_transform);
        pickDate(add, R.id.tv_birth, LocalDate.of(1990, 2, 3));
        AppDriver.type(add, R.id.et_phone, "13611112222");
        AppDriver.type(add, R.id.et_passport_no, "E55667788");
        pickDate(add, R.id.tv_passport_start_time, LocalDate.of(2020, 5, 1));
        pickDate(add, R.id.tv_passport_end_time, LocalDate.of(2030, 5, 1));
        AppDriver.tap(add, R.id.ll_haiwai);
        // The wait lets the save reply arrive; a still-open screen makes the latest toast the
        // failure message.
        AppDriver.tap(add, R.id.tv_save);
        AppDriver.settle(800);
        assertTrue(AppDriver.toast(), add.isFinishing());
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(list);
        AppDriver.settle(800);
        assertTrue(texts(list.findViewById(R.id.rv)).contains("王明"));
    }

    private static void signIn() throws Exception {
        // The same account and password that ImJobsTest signs in with as A.
        AppDriver.signIn("13800138000", "abc12345");
    }

    private static String text(Activity activity, int id) {
        // Trimmed so padding around the screen's text does not affect equality.
        return ((TextView) activity.findViewById(id)).getText().toString().trim();
    }

    /** Picks a day in the date dialog the view opens. */
    private static void pickDate(Activity activity, int id, LocalDate day) throws Exception {
        AppDriver.tap(activity, id);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months start at 0, so LocalDate month 3 becomes 2.
        dialog.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work the dialog's positive button posts before the caller reads the
        // field.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps an upload button, chooses 相册 and a photo in the picker, and waits for the upload. */
    private static void upload(Activity activity, int id) throws Exception {
        // Granted on every call, before the tap, so the photo choice goes straight to the picker
        // without a permission request.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        AppDriver.tap(activity, id);
        ScreenDriver.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_photo));
        AppDriver.settle(200);
        // Captures the picker launch so its own request intent can be answered below.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        File photo = File.createTempFile("photo", ".png");
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        // The media entry carries the temp file's path both as its path and as its Android Q path,
        // with a PNG mime type.
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setAndroidQToPath(photo.getPath());
        media.setMimeType("image/png");
        // receiveResult answers the captured request, so onActivityResult gets the matching
        // request code and a one-item selection built by PictureSelector.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        AppDriver.settle(600);
    }

    /** The home tab, as SplashActivity's route to MainActivity opens it. */
    private static Activity home() throws Exception {
        Activity main = AppDriver.open(MainActivity.class, null);
        // The longer wait lets the home tab's lists and banner load.
        AppDriver.settle(1000);
        return main;
    }

    /** The item view of a list row. */
    private static View row(Activity activity, int listId, int position) {
        RecyclerView list = layOut(activity.findViewById(listId));
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so an
        // out-of-range position fails with a NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A list laid out as on a large screen, with all rows it has. */
    private static RecyclerView layOut(RecyclerView list) {
        // Idling first applies pending adapter updates before the layout pass.
        shadowOf(Looper.getMainLooper()).idle();
        // 4000 by 4000 is tall enough that every row these tests need is bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 4000, 4000);
        return list;
    }

    /** The texts of the TextViews under a view. */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Laying out first makes the list's rows into children before their texts are read.
        if (view instanceof RecyclerView) {
            layOut((RecyclerView) view);
        }
        // Hidden or empty TextViews add nothing, and gone or invisible groups are not entered, so
        // exact-list assertions see only what is shown.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
