/*
 * Drives the order-related screens end to end against the backend stub. Each test signs in through
 * the login screen where needed. It then reaches a screen as a user would, through a main tab, an
 * entry on the mine page or a list row, or opens it with the extras its callers pass. Finally it
 * checks what the screen shows, the toasts it raises or what the stub now holds. The helpers build
 * on each other: mainTab opens MainActivity and picks a tab, fromMine goes one step further
 * through an entry, and orderDetail goes one more through an order row. texts flattens the shown
 * text of a view tree into one string for the assertions to search. State one step changes is read
 * back through a later screen or through post, which calls the stub directly.
 */
package com.dalsator.cn.jobs;

import static com.dalsator.cn.host.AppDriver.next;
import static com.dalsator.cn.host.AppDriver.open;
import static com.dalsator.cn.host.AppDriver.settle;
import static com.dalsator.cn.host.AppDriver.signIn;
import static com.dalsator.cn.host.AppDriver.tap;
import static com.dalsator.cn.host.AppDriver.toast;
import static com.dalsator.cn.host.AppDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsator.baseutils.LocalUrlUtils;
import com.dalsator.cn.MainActivity;
import com.dalsator.cn.R;
import com.dalsator.cn.ScreenDriver;
import com.dalsator.cn.bean.ContactListBean;
import com.dalsator.cn.bean.WeexPassengerBean;
import com.dalsator.cn.host.AppDriver;
import com.dalsator.cn.ui.activity.AddContactActivity;
import com.dalsator.cn.ui.activity.SelectPassengerActivity;
import com.dalsator.cn.ui.activity.login.LoginActivity;
import com.dalsator.cn.ui.activity.mine.BoardBookingActivity;
import com.dalsator.cn.ui.activity.mine.MyBookingActivity;
import com.dalsator.cn.util.PublicHttpParams;
import com.dalsator.cn.util.WeexRouterUtil;
import com.dalsator.cn.weex.WXPageActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.taobao.weex.WXSDKInstance;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Passengers for a cabin, contacts, trips, orders, add-on services, reservations, favourites, letters. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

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
    public void selectPassengersForCabin() throws Exception {
        signIn("13800138000", "abc12345");
        List<Object> answers = new ArrayList<>();
        // Passenger 3001 is already chosen and the cabin holds 2; the answer comes back through
        // the JS callback into answers.
        Activity select = choosePassengers(Arrays.asList("3001"), "2", "2030-01-10", answers);
        assertTrue(texts(select).contains("张伟") && texts(select).contains("张小雨"));
        // Row 1 adds a second passenger, so save has two: the chosen 3001 first, then the tapped
        // 3002.
        tapRow(select.findViewById(R.id.rv), 1);
        tap(select, R.id.tv_save);
        // Saving a full cabin finishes the screen and delivers one answer.
        assertTrue(select.isFinishing());
        Map<?, ?> answer = (Map<?, ?>) answers.get(0);
        StringBuilder ids = new StringBuilder();
        for (Object p : (List<?>) answer.get("passengerInfos")) {
            ids.append(((WeexPassengerBean) p).getPassengerId()).append(' ');
        }
        assertEquals("3001 3002 ", ids.toString());
        // choosePassengers sends "C-" plus the limit as the cabin type id, so a limit of 2 comes
        // back as C-2.
        assertEquals("C-2", answer.get("crsCabinTypeId"));
    }

    @Test
    public void selectPassengersRefusesInvalidChoices() throws Exception {
        signIn("13800138000", "abc12345");
        List<Object> answers = new ArrayList<>();
        // Nothing chosen, a limit of 1 and a voyage ending 2029-03-01; every refusal below must
        // leave answers empty.
        Activity select = choosePassengers(new ArrayList<>(), "1", "2029-03-01", answers);
        tapRow(select.findViewById(R.id.rv), 0);   // the adult's passport ends 2029-06-01
        // The adult is refused because a passport ending 2029-06-01 runs only three months past
        // the voyage's end, short of six.
        assertEquals("证件有效期必须大于结束日6个月", toast());
        tap(select, R.id.tv_save);
        assertEquals("你未选满1个乘客", toast());
        // Row 1 is accepted, but saving a cabin with no adult is refused.
        tapRow(select.findViewById(R.id.rv), 1);
        tap(select, R.id.tv_save);
        assertEquals("每个仓房至少要包含一位成年人", toast());
        // Tapping the adult now would exceed the limit of 1, because row 1 is already chosen.
        tapRow(select.findViewById(R.id.rv), 0);
        assertEquals("不能超过1个", toast());
        assertTrue(answers.isEmpty());
    }

    @Test
    public void addOrEditContact() throws Exception {
        signIn("13800138000", "abc12345");
        // type 0 opens the screen for a new contact; type 1 with a bean opens it to edit that
        // contact.
        AddContactActivity add = open(AddContactActivity.class, new Intent().putExtra("type", 0));
        type(add, R.id.et_last_name_cn, "陈");
        type(add, R.id.et_first_name_cn, "静");
        // tv_transform is relied on to fill the pinyin fields from the Chinese name, since the
        // stored contact is expected to have CHEN as its English last name.
        tap(add, R.id.tv_transform);
        type(add, R.id.et_phone, "13312345678");
        type(add, R.id.et_email, "chenjing@example.com");
        tap(add, R.id.tv_save);
        settle(800);
        assertTrue(add.isFinishing());

        // Gson parses leniently here, which accepts the unquoted keys and single quotes.
        ContactListBean.DataBean.ListBean old = new Gson().fromJson("{passengerId:5001,chineseLastName:'刘',chineseFirstName:'芳',"
                + "englishLastName:'LIU',englishFirstName:'FANG',mobile:'13500135000',email:'liufang@example.com',is_default:true}",
                ContactListBean.DataBean.ListBean.class);
        AddContactActivity edit = open(AddContactActivity.class, new Intent().putExtra("type", 1).putExtra("bean", old));
        assertEquals("修改联系人", ((TextView) edit.findViewById(R.id.text_title)).getText().toString());
        type(edit, R.id.et_phone, "13511112222");
        tap(edit, R.id.tv_save);
        settle(800);
        assertTrue(edit.isFinishing());
        // The list is fetched straight from the stub, so both saves are checked as stored rather
        // than as shown.
        String list = post("/app/contact/list");
        assertTrue(list, list.contains("\"englishLastName\":\"CHEN\"") && list.contains("13312345678"));
        // The edit replaces the old mobile instead of adding a second contact.
        assertTrue(list, list.contains("13511112222") && !list.contains("13500135000"));
    }

    @Test
    public void contactInputIsChecked() throws Exception {
        signIn("13800138000", "abc12345");
        AddContactActivity add = open(AddContactActivity.class, new Intent().putExtra("type", 0));
        tap(add, R.id.tv_save);
        assertEquals("请输入中文名", toast());
        // Each step fills one field and gives the toast that save must then raise, in the order
        // the screen checks them. The phone is tried with ten digits and then eleven, and the
        // email is tried without a suffix after the domain.
        Object[][] steps = {{R.id.et_first_name_cn, "静", "请输入中文姓"}, {R.id.et_last_name_cn, "陈", "请输入拼音名"},
                {R.id.et_first_name_py, "JING", "请输入拼音姓"}, {R.id.et_last_name_py, "CHEN", "请输入正确的手机号码"},
                {R.id.et_phone, "1331234567", "请输入正确的手机号码"}, {R.id.et_phone, "13312345678", "请输入正确邮箱"},
                {R.id.et_email, "chenjing@example", "请输入正确邮箱"}};
        for (Object[] step : steps) {
            type(add, (Integer) step[0], (String) step[1]);
            tap(add, R.id.tv_save);
            // The typed text is the failure message, so it names the failing step.
            assertEquals((String) step[1], step[2], toast());
        }
        assertFalse(add.isFinishing());
        // None of the refused saves reached the stub.
        assertFalse(post("/app/contact/list").contains("13312345678"));
    }

    @Test
    public void myTrips() throws Exception {
        signIn("13800138000", "abc12345");
        MainActivity main = mainTab(R.id.ll_stroke);
        RecyclerView trips = main.findViewById(R.id.lv_stroke);
        assertTrue(texts(trips), texts(trips).contains("厦门-冲绳 6天5晚") && texts(trips).contains("上海-福冈-长崎 5天4晚"));
        tapRow(trips, 0);
        Activity detail = next();
        settle(800);
        // The port text may lie in rows not yet bound, so the lists are scrolled until it is
        // shown.
        AppDriver.scrollToText(detail.getWindow().getDecorView(), "那霸");
        String shown = texts(detail);
        assertTrue(shown, shown.contains("厦门-冲绳 6天5晚") && shown.contains("出发") && shown.contains("那霸") && shown.contains("首里城、国际通"));
    }

    @Test
    public void myTripsNeedSignIn() throws Exception {
        // Without a sign-in the trips tab shows its sign-in prompt, and the prompt's button leads
        // to login.
        MainActivity main = mainTab(R.id.ll_stroke);
        assertEquals(View.VISIBLE, main.findViewById(R.id.linear_no_login).getVisibility());
        tap(main, R.id.tv_sure);
        assertEquals(LoginActivity.class, next().getClass());
    }

    @Test
    public void orders() throws Exception {
        signIn("13800138000", "abc12345");
        Activity all = fromMine(R.id.cl_order);
        String rows = texts(all.findViewById(R.id.rv));
        assertTrue(rows, rows.contains("订单号：CO202412050002") && rows.contains("订单号：CO202412010001"));
        RecyclerView rv = all.findViewById(R.id.rv);   // only the unpaid order asks for payment
        // Rows come in the stub's order, unpaid order first, so only row 0 shows a payment
        // deadline.
        assertTrue(texts(rv.findViewHolderForAdapterPosition(0).itemView).contains("前完成支付"));
        assertFalse(texts(rv.findViewHolderForAdapterPosition(1).itemView).contains("前完成支付"));
        tapRow(all.findViewById(R.id.rv), 1);
        Activity detail = next();
        settle(800);
        String shown = texts(detail);
        assertTrue(shown, shown.contains("订单号：CO202412010001") && shown.contains("¥7998") && shown.contains("海景阳台房")
                && shown.contains("张小雨") && shown.contains("退款"));
        // tv_cancel on this detail opens the hotline dialog, whose right button dials.
        tap(detail, R.id.tv_cancel);
        Dialog hotline = ShadowDialog.getLatestDialog();
        assertEquals("400-0000-000", ((TextView) hotline.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("拨打", ((TextView) hotline.findViewById(R.id.tv_right)).getText().toString());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);   // allowed before
        ScreenDriver.click(hotline.findViewById(R.id.tv_right));
        settle(300);
        // The call is checked through the intent it started, whose data is a tel: URI of the shown
        // number.
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("tel:400-0000-000", call.getData().toString());
    }

    @Test
    public void addOnServicesForOrder() throws Exception {
        signIn("13800138000", "abc12345");
        // Row 0 is the unpaid order, which still offers cancellation and add-ons.
        Activity detail = orderDetail(0);
        assertTrue(texts(detail).contains("取消订单"));
        tap(detail, R.id.tv_clothing);
        Activity services = next();
        settle(800);
        RecyclerView shore = services.findViewById(R.id.shore_recyclerview);
        assertTrue(texts(shore), texts(shore).contains("冲绳美丽海水族馆一日游"));
        // Submitting with nothing chosen is refused with a toast and leaves the screen open.
        tap(services, R.id.tv_submit);
        settle(800);
        assertEquals("请选择附加服务及出行人", toast());

        // The first excursion, then the first guest in the picker dialog, then confirm: one
        // service for one traveller.
        ScreenDriver.click(shore.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_add_reserved));
        Dialog who = ShadowDialog.getLatestDialog();
        RecyclerView guests = who.findViewById(R.id.recyclerView);
        // The guest list is filled after the dialog shows, so a settle comes before its rows are
        // looked up.
        settle(200);
        ScreenDriver.click(guests.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rlayout));
        ScreenDriver.click(who.findViewById(R.id.tv_confirm));
        tap(services, R.id.tv_submit);
        settle(800);
        assertTrue(services.isFinishing());
        // The detail screen still beneath hides its add-on entry once the services are submitted.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_clothing).getVisibility());

        // A fresh visit reads the order from the stub again, so the added service and the new
        // total come from stored state.
        detail = orderDetail(0);
        String shown = texts(detail);
        assertTrue(shown, shown.contains("冲绳美丽海水族馆一日游") && shown.contains("¥11197"));
        assertEquals(View.GONE, detail.findViewById(R.id.tv_clothing).getVisibility());   // it has its add-ons now
    }

    @Test
    public void reservations() throws Exception {
        // A second account, the one whose data holds the reservations.
        signIn("13900139000", "lina2024");
        FragmentActivity reserve = (FragmentActivity) fromMine(R.id.cl_booking);
        // Page 0 of the reservation screen's fragments holds goods orders.
        View goods = page(reserve, 0);
        assertTrue(texts(goods), texts(goods).contains("订单号：G202412100901") && texts(goods).contains("待领取"));
        tapRow(goods.findViewById(R.id.recyclerView), 0);
        Activity goodsOrder = next();
        assertTrue(texts(goodsOrder).contains("雅诗兰黛特润修护眼霜15ml"));

        // The second tab's own view is clicked, as a finger would, to switch to dining.
        ScreenDriver.click(((TabLayout) reserve.findViewById(R.id.tabLayout)).getTabAt(1).view);
        settle(300);
        RecyclerView dining = page(reserve, 1).findViewById(R.id.recyclerView);
        assertTrue(texts(dining), texts(dining).contains("海韵中餐厅") && texts(dining).contains("已用餐"));
        ScreenDriver.click(page(reserve, 1).findViewById(R.id.tv_tj));   // the second chip: bookings still to come
        settle(800);
        // dining was looked up before the filter and is read again after it, so the same list view
        // is expected to be refilled.
        assertTrue(texts(dining), texts(dining).contains("海韵中餐厅") && !texts(dining).contains("已用餐"));
        ScreenDriver.click(page(reserve, 1).findViewById(R.id.tv_yh));
        settle(800);
        assertTrue(texts(dining), texts(dining).contains("海韵中餐厅") && texts(dining).contains("已用餐"));
        // Cancelling the first dining booking asks for confirmation, which tv_sure gives.
        ScreenDriver.click(dining.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_cancel));
        ScreenDriver.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        settle(800);
        assertTrue(texts(dining), texts(dining).contains("已取消") && !texts(dining).contains("已预约"));

        MyBookingActivity bookings = open(MyBookingActivity.class, null);
        settle(800);
        // The cancellation must also show on a second screen.
        assertTrue(texts(bookings.findViewById(R.id.rv)).contains("已取消"));
        tap(bookings, R.id.ll_booking);
        settle(800);
        assertEquals(View.VISIBLE, bookings.findViewById(R.id.ll_no_data).getVisibility());
    }

    @Test
    public void favourites() throws Exception {
        signIn("13800138000", "abc12345");
        Activity mine = fromMine(R.id.cl_collection);
        RecyclerView rv = mine.findViewById(R.id.rv);
        assertTrue(texts(rv), texts(rv).contains("厦门-冲绳 6天5晚") && texts(rv).contains("上海-济州-釜山 5天4晚"));
        tapRow(rv, 0);
        assertEquals(WXPageActivity.class, next().getClass());

        // Signing in as the second account replaces the first user, and fromMine opens a new
        // MainActivity that shows the empty state.
        signIn("13900139000", "lina2024");   // no favourites
        assertEquals(View.VISIBLE, fromMine(R.id.cl_collection).findViewById(R.id.ll_no_data).getVisibility());
    }

    @Test
    public void stationLetters() throws Exception {
        signIn("13800138000", "abc12345");
        Activity letters = fromMine(R.id.info_msg);
        String shown = texts(letters);
        assertTrue(shown, shown.contains("您的订单CO202412050002尚未支付，请尽快完成支付。") && shown.contains("今晚18:30于5层海韵中餐厅举行船长欢迎晚宴，欢迎参加。"));
        tap(letters, R.id.container_trip);
        Activity trip = next();
        settle(800);
        shown = texts(trip);
        assertTrue(shown, shown.contains("行程通知") && shown.contains("登船提醒") && shown.contains("冲绳航次待支付"));
        assertEquals(View.GONE, trip.findViewById(R.id.linear_no_data).getVisibility());
    }

    @Test
    public void boardBooking() throws Exception {
        // Opened with no extras and no sign-in.
        BoardBookingActivity booking = open(BoardBookingActivity.class, null);
        tap(booking, R.id.tv_book);
        Activity success = next();
        tap(success, R.id.tv_finish);
        // Finishing from the success screen must also finish the booking screen beneath it.
        assertTrue(success.isFinishing() && booking.isFinishing());
    }

    /** The Weex booking page asks for the cabin's passengers, some of them already chosen. */
    private Activity choosePassengers(List<String> chosen, String limit, String voyageEnd, List<Object> answers) throws Exception {
        // The Weex page is opened through the app's router, and its SDK instance is then read by
        // reflection so the native module can be called as the page's script would.
        WeexRouterUtil.toWeexPage(RuntimeEnvironment.getApplication(), LocalUrlUtils.getLocalWeexUrl() + "/page/RouteDetail.js");
        Activity page = next();
        Field f = WXPageActivity.class.getDeclaredField("mWXSDKInstance");
        f.setAccessible(true);
        ((WXSDKInstance) f.get(page)).callModuleMethod("NavigatorModule", "selectPassenger", chosen, limit,
                "C-" + limit, voyageEnd, "2030-01-05", (com.taobao.weex.bridge.JSCallback) answers::add);
        // The module call starts the selection screen, which next picks up as the most recent
        // started activity.
        Activity select = next();
        assertEquals(SelectPassengerActivity.class, select.getClass());
        settle(800);
        return select;
    }

    private MainActivity mainTab(int tab) throws Exception {
        MainActivity main = open(MainActivity.class, null);
        // Waits for the first load before tapping the tab, and longer afterwards for the tab's
        // data.
        settle(500);
        tap(main, tab);
        settle(1000);
        return main;
    }

    private Activity fromMine(int entry) throws Exception {
        // Each call starts from a new MainActivity; ll3 is the mine tab, and tapping the entry
        // starts the screen that next then returns.
        tap(mainTab(R.id.ll3), entry);
        settle(500);
        Activity screen = next();
        settle(800);
        return screen;
    }

    /** Mine → orders → the order at this row (newest first). */
    private Activity orderDetail(int row) throws Exception {
        tapRow(fromMine(R.id.cl_order).findViewById(R.id.rv), row);
        Activity detail = next();
        settle(800);
        return detail;
    }

    private static View page(FragmentActivity activity, int index) {
        // Relies on the fragment manager listing pages in tab order; a page that was never created
        // is not in the list.
        return activity.getSupportFragmentManager().getFragments().get(index).getView();
    }

    private static void tapRow(RecyclerView rv, int position) throws InterruptedException {
        // The row must already be laid out, because findViewHolderForAdapterPosition returns null
        // for positions that are not bound.
        ScreenDriver.click(rv.findViewHolderForAdapterPosition(position).itemView);
    }

    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        // Texts are joined in tree order, each followed by |, e.g. "A|B|". Unlike collectTexts,
        // this keeps empty texts and does not check clipping, so attached rows that are scrolled
        // out still count.
        if (view instanceof TextView && view.isShown()) {
            out.append(((TextView) view).getText()).append('|');
        }
        // Children of a hidden group are still visited, but their isShown is false as well, so
        // nothing of theirs is added.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    private static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** A request as the app sends it (its headers), for state no screen shows. */
    private String post(String path) throws Exception {
        // The body asks for up to 100 entries, so a whole list comes back in one page.
        Request.Builder request = new Request.Builder().url("http://127.0.0.1:" + driver.backend.getPort() + path)
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"pageSize\":100}"));
        // Headers are copied from PublicHttpParams at the moment of the call, so they follow the
        // app's current settings.
        new PublicHttpParams().getHeaders().forEach(request::header);
        // A separate OkHttpClient bypasses OkHttpEngine and its proxy setting, and the call runs
        // synchronously on the test thread.
        return new OkHttpClient().newCall(request.build()).execute().body().string();
    }
}
