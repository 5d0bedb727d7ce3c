/*
 * Drives the shop features of the app end to end under Robolectric: listings, search, goods
 * detail, cart, exchange rates, the ship Wi‑Fi screen and restaurant booking. Each test walks the
 * screens the way a user would: it taps views, reads the activity AppDriver.next returns, and
 * waits with AppDriver.settle before reading the screen. The helpers build on each other. shopTab
 * opens a fresh main screen each time, so counts it shows reflect what was saved, not a cached
 * view. Cabin binding has to come before cabin choice, because the choice list only offers a
 * booking once it is bound.
 */
package com.dalsator.cn.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dalsator.cn.MainActivity;
import com.dalsator.cn.R;
import com.dalsator.cn.ScreenDriver;
import com.dalsator.cn.host.AppDriver;
import com.dalsator.cn.ui.activity.RestaurantActivity;
import com.dalsator.cn.ui.activity.RestaurantListActivity;
import com.dalsator.cn.ui.activity.RestaurantResultActivity;
import com.dalsator.cn.ui.activity.commodity.CommodityDetails;
import com.dalsator.cn.ui.activity.commodity.ShoppingActivity;
import com.dalsator.cn.ui.activity.commodity.StructureActivity;
import com.dalsator.cn.ui.activity.login.LoginActivity;
import com.dalsator.cn.ui.activity.mine.MyBookingActivity;
import com.dalsator.cn.ui.fragment.ShopFragment;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.FileReader;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.text.SimpleDateFormat;

/**
 * Each test starts from a new AppDriver and stops it afterwards. Sign-in, cart and stock changes
 * made in one test are therefore assumed not to carry into the next.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {
    /**
     * Computed once when the class loads, so every test in a run uses the same travel date. The
     * bind form, the cabin list text and the restaurant date chip all have to agree on it.
     */
    private static final LocalDate DAY = LocalDate.now().plusDays(20);
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    /** The Shop tab of the main screen (as the splash screen opens it). */
    private static View shopTab() throws Exception {
        // A new MainActivity is opened on every call. Callers that call shopTab again after a
        // change see freshly loaded data.
        MainActivity main = AppDriver.open(MainActivity.class, null);
        AppDriver.tap(main, R.id.ll2);
        // The tap only switches tabs; the wait gives the fragment time to load its lists before
        // its view is searched.
        AppDriver.settle(1000);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShopFragment) {
                return f.getView();
            }
        }
        // Reached when no attached fragment is a ShopFragment, for example when the tab switch did
        // not happen.
        throw new AssertionError("no shop tab");
    }

    /** The texts shown in a view tree. */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // Only visible, non-empty TextViews count. EditTexts are TextViews, so typed input shows
        // up too; the exchange and Wi‑Fi tests rely on that.
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        // Depth-first, parent before children in child order. shipWifi compares the whole list
        // with assertEquals, so this ordering is part of what it checks.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    private static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** Taps the shown text (or the card holding it) as a finger would, scrolling a list to it first. */
    private static void tapText(View root, String text) throws Exception {
        // Scrolling first lets the search find rows that a recycling list has not yet created.
        AppDriver.scrollToText(root, text);
        View view = AppDriver.find(root, text);
        assertTrue(text + " not in " + texts(root), view != null);
        // The matched view is often a plain label inside a clickable row or card. Climbing parents
        // reaches the view that owns the click listener, as a finger press would.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        ScreenDriver.click(view);
        AppDriver.settle(500);
    }

    /** Taps a view of the Shop tab; the screen it opens. */
    private static Activity fromShopTab(int id) throws Exception {
        // The click goes to whatever the Shop tab's view with this id opens; the started screen is
        // collected before settling so its data can load.
        ScreenDriver.click(shopTab().findViewById(id));
        Activity next = AppDriver.next();
        AppDriver.settle(800);
        return next;
    }

    private static String text(Activity activity, int id) {
        // Throws a ClassCastException if the id is not a TextView, and a NullPointerException if
        // the id is not on the screen.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Goods detail of a goods card on the Shop tab. */
    private static CommodityDetails goods(String name) throws Exception {
        tapText(shopTab(), name);
        // Goods cards on the Shop tab open CommodityDetails; any other screen fails this cast.
        CommodityDetails details = (CommodityDetails) AppDriver.next();
        AppDriver.settle(800);
        return details;
    }

    /** Cabin row: binds the booking of voyage 25011 (leaving in 20 days) found by date and ID card, then picks it. */
    private static void bindAndChooseCabin(Activity screen, int cabinRow) throws Exception {
        bindCabin(screen, cabinRow);
        chooseCabin(screen, cabinRow);
    }

    /** Cabin row: binds the booking of voyage 25011 found by date and ID card on the bind screen. */
    private static void bindCabin(Activity screen, int cabinRow) throws Exception {
        // Tapping the cabin row shows a dialog; its add button leads to the bind screen.
        AppDriver.tap(screen, cabinRow);
        ScreenDriver.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_add));
        Activity bind = AppDriver.next();
        AppDriver.tap(bind, R.id.tv_start_time);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog takes a zero-based month, so the LocalDate month is reduced by one.
        // March, month value 3, is passed as 2.
        picker.updateDate(DAY.getYear(), DAY.getMonthValue() - 1, DAY.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.tap(bind, R.id.tv_type);
        // Picks the first document type in the list, which has to match the kind of number typed
        // next.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        AppDriver.type(bind, R.id.et_no, firstGuestIdCard());
        AppDriver.tap(bind, R.id.tv_save);
        AppDriver.settle(800);
        // The bind screen finishes only after a successful save. On failure the latest toast text
        // becomes the assertion message.
        assertTrue(AppDriver.toast(), bind.isFinishing());
    }

    /** A finger pulls the list down from its top. */
    private static void pullDown(View layout) {
        // All four events share one down time, so the layout treats them as one gesture.
        long t = SystemClock.uptimeMillis();
        // Rows are action and y. The finger goes down at y 10 and moves to 60 and then 600, a pull
        // of 590 pixels, which is enough for a pull-to-refresh layout to start refreshing.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 60}, {MotionEvent.ACTION_MOVE, 600},
                {MotionEvent.ACTION_UP, 600}}) {
            // MotionEvent.obtain takes down time, event time, action, x, y and meta state; x stays
            // at 50 throughout.
            MotionEvent event = MotionEvent.obtain(t, t, e[0], 50, e[1], 0);
            layout.dispatchTouchEvent(event);
            // Events come from a pool and are returned to it once dispatched.
            event.recycle();
        }
    }

    /** Cabin row: picks the bound cabin. */
    private static void chooseCabin(Activity screen, int cabinRow) throws Exception {
        AppDriver.tap(screen, cabinRow);
        AppDriver.settle(300);
        Dialog list = ShadowDialog.getLatestDialog();
        // The list item text embeds LocalDate.toString, which is ISO yyyy-MM-dd, so DAY must match
        // the bound booking's date exactly.
        tapText(list.getWindow().getDecorView(), "出行日：" + DAY + " 舱房号：6105");
    }

    /** The ID card number of the first traveller booked on voyage 25011, from the stand-in's data file. */
    private static String firstGuestIdCard() throws Exception {
        // The path is relative to the working directory the tests run in.
        try (FileReader in = new FileReader("stubs/backend/data.json")) {
            for (JsonElement o : JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("orders")) {
                // The first order on voyage 25011 is used, and its first guest gives the ID number
                // the bind form needs.
                if (o.getAsJsonObject().get("crsVoyageId").getAsString().equals("25011")) {
                    return o.getAsJsonObject().getAsJsonArray("guests").get(0).getAsJsonObject().get("documentNo").getAsString();
                }
            }
        }
        // Fails the calling test when the data file has no order on that voyage.
        throw new AssertionError("no booking on 25011");
    }

    @Test
    public void shopTabLists() throws Exception {
        List<String> shown = texts(shopTab());
        for (String s : new String[]{"海韵中餐厅", "星空自助餐厅", "樱花日料", "1小时上网套餐", "$29.9", "全航程无限流量",
                "兰蔻小黑瓶精华肌底液100ml", "899", "库存：15", "瑞士莲软心巧克力礼盒", "100USD", "1USD=7.1245CNY"}) {
            assertTrue(s + " in " + shown, shown.contains(s));
        }
        // A goods item with status 3 must be absent from the listing even though it is in the
        // data.
        assertFalse(shown.toString(), shown.contains("钢琴岛号限定帆船模型"));   // status 3: no longer sold

        AppDriver.signIn("13800138000", "abc12345");   // a line in the cart: its count on the cart icon
        CommodityDetails details = goods("雅诗兰黛特润修护眼霜15ml");
        bindAndChooseCabin(details, R.id.rl_barnno);
        AppDriver.tap(details, R.id.tv_shopping);
        AppDriver.settle(800);
        // The badge is read from a newly opened main screen, so it shows the saved cart line, not
        // local state.
        assertEquals("1", ((TextView) shopTab().findViewById(R.id.tv_num)).getText().toString());
        assertEquals("1", text(fromShopTab(R.id.tv_commodity), R.id.tv_num));
    }

    @Test
    public void searchGoods() throws Exception {
        Activity search = fromShopTab(R.id.tv_commodity);
        assertTrue(texts(search).contains("轩尼诗VSOP干邑700ml"));
        EditText et = search.findViewById(R.id.et);
        et.setText("眼霜");
        // Sending the search editor action runs the query; typing text alone does not filter the
        // list.
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppDriver.settle(800);
        List<String> shown = texts(search);
        assertTrue(shown.toString(), shown.contains("雅诗兰黛特润修护眼霜15ml"));
        assertFalse(shown.toString(), shown.contains("轩尼诗VSOP干邑700ml"));
        pullDown(search.findViewById(R.id.srf));   // refreshed, the results still match the keyword
        AppDriver.settle(800);
        shown = texts(search);
        assertTrue(shown.toString(), shown.contains("雅诗兰黛特润修护眼霜15ml"));
        assertFalse(shown.toString(), shown.contains("轩尼诗VSOP干邑700ml"));
        tapText(search.getWindow().getDecorView(), "雅诗兰黛特润修护眼霜15ml");
        Activity details = AppDriver.next();
        AppDriver.settle(800);
        // The same stock line also appears on the listing, so detail and listing agree on the
        // item.
        assertEquals("库存：15", text(details, R.id.tv_num));
    }

    @Test
    public void goodsDetailCabinCartOrder() throws Exception {
        AppDriver.signIn("13800138000", "abc12345");
        CommodityDetails details = goods("兰蔻小黑瓶精华肌底液100ml");
        // The price is 899.00. The later increase takes the quantity from 1 to 2, so the order
        // screen should total 2 × 899.00 = 1798.00.
        assertEquals("899.00", text(details, R.id.tv_money));
        assertEquals("到店自提", text(details, R.id.tv_pick));
        // Binding only, without choosing: the screen is expected to take the newly bound cabin on
        // its own.
        bindCabin(details, R.id.rl_barnno);   // the cabin just bound is the goods screen's cabin
        assertEquals("舱房号  6105", text(details, R.id.tv_barn));
        AppDriver.tap(details, R.id.btnIncrease);
        AppDriver.tap(details, R.id.tv_reserve);
        AppDriver.settle(800);
        Activity done = AppDriver.next();
        assertEquals(StructureActivity.class, done.getClass());
        assertTrue(texts(done).toString(), texts(done).contains("1798.00"));
    }

    @Test
    public void goodsRules() throws Exception {
        CommodityDetails chocolate = goods("瑞士莲软心巧克力礼盒");
        AppDriver.tap(chocolate, R.id.tv_shopping);
        // An item with zero stock cannot be added to the cart; the refusal appears only as a
        // toast.
        assertEquals("库存为0，不能加入购物车！", ShadowToast.getTextOfLatestToast());
        // Signed out, the cabin row leads to sign-in rather than to the cabin dialog.
        AppDriver.tap(chocolate, R.id.rl_barnno);   // signed out: the cabin needs a sign-in
        assertEquals(LoginActivity.class, AppDriver.next().getClass());

        AppDriver.signIn("13800138000", "abc12345");
        CommodityDetails cognac = goods("轩尼诗VSOP干邑700ml");
        AppDriver.tap(cognac, R.id.tv_reserve);
        assertEquals("请选择添加舱房号", AppDriver.toast());
        bindAndChooseCabin(cognac, R.id.rl_barnno);
        CommodityDetails again = goods("轩尼诗VSOP干邑700ml");   // the whole stock (8) is bought meanwhile
        chooseCabin(again, R.id.rl_barnno);
        // Ordering all 8 units on a second detail screen empties the stock. The first screen,
        // opened earlier, still shows its old stock, so its order must be refused by the server.
        AppDriver.type(again, R.id.etAmount, "8");
        AppDriver.tap(again, R.id.tv_reserve);
        AppDriver.settle(800);
        assertEquals(StructureActivity.class, AppDriver.next().getClass());
        AppDriver.tap(cognac, R.id.tv_reserve);
        AppDriver.settle(800);
        assertEquals("轩尼诗VSOP干邑700ml库存不足", AppDriver.toast());
        // After that refusal the first detail screen stays open instead of moving on to an order
        // screen.
        assertFalse(cognac.isFinishing());
    }

    @Test
    public void cart() throws Exception {
        AppDriver.signIn("13800138000", "abc12345");
        CommodityDetails details = goods("雅诗兰黛特润修护眼霜15ml");
        bindAndChooseCabin(details, R.id.rl_barnno);
        AppDriver.tap(details, R.id.tv_shopping);
        AppDriver.settle(800);
        assertEquals("加入购物车成功", ShadowToast.getTextOfLatestToast());
        ShoppingActivity cart = (ShoppingActivity) fromShopTab(R.id.fl_layout);
        assertTrue(texts(cart).toString(), texts(cart).contains("雅诗兰黛特润修护眼霜15ml"));
        AppDriver.tap(cart, R.id.btnIncrease);
        // Selecting the row makes it count toward the total. With quantity 2 the total of 841.00
        // implies 420.50 per unit.
        ScreenDriver.click(goodsRow(cart).findViewById(R.id.iv_select));
        AppDriver.settle(500);
        assertEquals("合计：841.00", text(cart, R.id.tv_total));
        cart = (ShoppingActivity) fromShopTab(R.id.fl_layout);   // the quantity was saved
        assertEquals("2", ((TextView) goodsRow(cart).findViewById(R.id.etAmount)).getText().toString());
        // In edit mode, the settle button acts on the selected rows by deleting them, not by
        // checking out.
        AppDriver.tap(cart, R.id.tv_edit);
        ScreenDriver.click(goodsRow(cart).findViewById(R.id.iv_select));
        AppDriver.tap(cart, R.id.tv_settle);
        AppDriver.settle(800);
        assertEquals("删除成功", AppDriver.toast());
        assertTrue(cart.findViewById(R.id.ll_no_data).isShown());
    }

    /** The first goods row (below its cabin row) of the cart. */
    private static View goodsRow(Activity cart) {
        // Child 0 of the expandable list is the cabin group row, so index 1 is the first goods row
        // beneath it.
        return ((ViewGroup) cart.findViewById(R.id.elv)).getChildAt(1);
    }

    @Test
    public void exchangeRates() throws Exception {
        Activity rates = fromShopTab(R.id.ll_money);
        AppDriver.type(rates, R.id.et_HongKong, "10");
        AppDriver.settle(300);
        List<String> shown = texts(rates);
        // With 10 USD typed, 10 × 7.1245 = 71.2450 CNY and 10 × 150.32 = 1503.20 JPY, each shown
        // beside its rate line.
        for (String s : new String[]{"USD", "人民币", "71.2450", "1USD=7.1245CNY", "日元", "1503.20", "1USD=150.32JPY"}) {
            assertTrue(s + " in " + shown, shown.contains(s));
        }
        AppDriver.type(rates, R.id.et_HongKong, "200000");   // more than 100000: held at 100000
        AppDriver.settle(300);
        // The clamped amount gives 100000 × 7.1245 = 712450.0000.
        assertTrue(texts(rates).toString(), texts(rates).contains("712450.0000"));
        AppDriver.type(rates, R.id.et_HongKong, ".");   // a lone point reads as 0.
        assertEquals("0.", ((TextView) rates.findViewById(R.id.et_HongKong)).getText().toString());
    }

    @Test
    public void shipWifi() throws Exception {
        tapText(shopTab(), "24小时畅享套餐");
        Activity wifi = AppDriver.next();
        assertEquals(Arrays.asList("29.9", "24小时畅享套餐", "进入"), texts(wifi));
        // The device reports no Wi‑Fi SSID at this point, so the screen asks for the ship's
        // network instead of going on.
        AppDriver.tap(wifi, R.id.tv_reserve);   // not on the ship's network
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("请连接：Piano Land"));
        ScreenDriver.click(dialog.findViewById(R.id.tv_right));
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(wifi).getNextStartedActivity().getAction());

        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("Piano Land");
        // The shadow WifiManager now reports the ship's SSID, so the same tap counts as connected.
        shadowOf((WifiManager) wifi.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        AppDriver.tap(wifi, R.id.tv_reserve);
        assertEquals("已连接wifi", ShadowToast.getTextOfLatestToast());
        // Once connected, the screen opens a view intent rather than the settings screen.
        assertEquals(Intent.ACTION_VIEW, shadowOf(wifi).getNextStartedActivity().getAction());
    }

    @Test
    public void allRestaurants() throws Exception {
        Activity list = fromShopTab(R.id.tv_more);
        assertEquals(RestaurantListActivity.class, list.getClass());
        List<String> shown = texts(list);
        for (String s : new String[]{"海韵中餐厅", "星空自助餐厅", "楼层：11", "樱花日料", "容纳人数：40"}) {
            assertTrue(s + " in " + shown, shown.contains(s));
        }
        // Tapping a restaurant name climbs to its clickable row, which opens that restaurant's
        // detail screen.
        tapText(list.getWindow().getDecorView(), "樱花日料");
        Activity restaurant = AppDriver.next();
        AppDriver.settle(800);
        assertEquals(RestaurantActivity.class, restaurant.getClass());
        assertTrue(texts(restaurant).contains("和牛铁板烧套餐"));
    }

    @Test
    public void bookTable() throws Exception {
        AppDriver.signIn("13800138000", "abc12345");
        tapText(shopTab(), "海韵中餐厅");
        Activity restaurant = AppDriver.next();
        AppDriver.settle(800);
        assertTrue(texts(restaurant).contains("清蒸石斑鱼"));
        // On this screen the cabin is bound and chosen from the cl_dialog view rather than
        // rl_barnno.
        bindAndChooseCabin(restaurant, R.id.cl_dialog);
        AppDriver.settle(800);
        AppDriver.tap(restaurant, R.id.tv_yd);
        View root = restaurant.getWindow().getDecorView();
        AppDriver.tap(restaurant, R.id.tv_confirm);
        // Confirming before picking a party size is refused with a toast, and no result screen
        // opens.
        assertEquals("请选择人数", AppDriver.toast());
        tapText(root, "2");
        // The date chip shows month-day, a line break, then the short weekday in the default
        // locale. java.sql.Date.valueOf turns DAY into a Date that SimpleDateFormat can format.
        tapText(root, new SimpleDateFormat("MM-dd\nE", Locale.getDefault()).format(java.sql.Date.valueOf(DAY)));
        tapText(root, "18:00");
        AppDriver.tap(restaurant, R.id.tv_confirm);
        AppDriver.settle(1000);
        Activity result = AppDriver.next();
        // The latest toast becomes the failure message, so a refused booking shows the reason.
        assertEquals(AppDriver.toast(), RestaurantResultActivity.class, result.getClass());
        AppDriver.tap(result, R.id.tv_check);
        Activity bookings = AppDriver.next();
        AppDriver.settle(800);
        assertEquals(MyBookingActivity.class, bookings.getClass());
        List<String> shown = texts(bookings);
        // The booking has to appear under the restaurant's name with the cabin chosen earlier and
        // the booked status.
        assertTrue(shown.toString(), shown.contains("海韵中餐厅") && shown.contains("舱房号：6105") && shown.contains("已预约"));
    }
}
