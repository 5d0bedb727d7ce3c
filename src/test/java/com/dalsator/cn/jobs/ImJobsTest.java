package com.dalsator.cn.jobs;

import static com.dalsator.cn.host.AppDriver.settle;
import static com.dalsator.cn.host.AppDriver.tap;
import static com.dalsator.cn.host.AppDriver.toast;
import static com.dalsator.cn.host.AppDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsator.cn.MainActivity;
import com.dalsator.cn.R;
import com.dalsator.cn.host.AppDriver;
import com.dalsator.cn.ui.activity.im.ConversationActivity;
import com.dalsator.cn.ui.activity.im.FriendDisplayActivity;
import com.dalsator.cn.ui.activity.im.FriendMineActivity;
import com.dalsator.cn.ui.activity.im.FriendsNewActivity;
import com.dalsator.cn.ui.activity.im.GroupActivity;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** The IM screens against the backend and Rong Cloud stand-ins (张伟 A leads group 501 with 李娜 B; 王强 C asked A). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImJobsTest {

    /**
     * A and B sign in with the passwords chosen in main(). C appears only as the sender of a
     * pending friend request to A and as a search target.
     */
    private static final String A = "13800138000", B = "13900139000", C = "13700137000";   // C is not CRS-synced: cannot sign in here
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        // Camera and storage permissions are granted up front so scanning and saving pictures run
        // without prompts.
        driver = new AppDriver();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    @Test
    public void messagesTab() throws Exception {
        main(A);
        // A sends a message in the private conversation with user10002; the test then expects one
        // unread message on B's side.
        Activity chat = chat("private", "user10002");
        send(chat, "晚上好");
        MainActivity main = main(B);
        // The badge count is read by reflection from MainActivity's msgBadge field.
        assertEquals(1, badge(main));
        tap(main, R.id.ll_msg);
        ListView list = listIn(main.findViewById(R.id.fl_conversation));
        // A conversation row reads as sender name, the unread count in parentheses, a newline, and
        // the last message.
        assertEquals("张伟  (1)\n晚上好", list.getAdapter().getItem(0));
        list.performItemClick(list, 0, 0);
        Activity opened = next();
        assertEquals("张伟", text(opened, R.id.tv_title));
        // Opening the conversation clears the unread badge to 0.
        assertEquals(0, badge(main));
    }

    @Test
    public void findUserAndAddFriend() throws Exception {
        Activity add = openFromMsgTab(B, R.id.iv_add_friend);
        // Searching C's number opens a user card. C is not yet a friend, so the button offers to
        // add, and tapping it sends the request and closes the card.
        search(add, C);
        Activity card = next();
        assertEquals("王强", text(card, R.id.tv_name));
        assertEquals("添加好友", text(card, R.id.tv_sure));
        tap(card, R.id.tv_sure);
        settle(500);
        assertEquals("好友申请已发送，请等待对方同意", toast());
        assertTrue(card.isFinishing());
    }

    @Test
    public void searchRefusalsAndKnownFriend() throws Exception {
        Activity add = openFromMsgTab(A, R.id.iv_add_friend);
        // Searching one's own number or an unknown number only shows a toast. B, already A's
        // friend, opens a card whose button reads "send message".
        search(add, A);
        assertEquals("不可加自己为好友", toast());
        search(add, "13000000000");
        assertEquals("用户不存在", toast());
        search(add, B);
        Activity card = next();
        settle(500);
        assertEquals("发消息", text(card, R.id.tv_sure));
    }

    @Test
    public void acceptFriendRequest() throws Exception {
        Activity mine = openFromMsgTab(A, R.id.iv_friends);
        // One pending request is counted on A's friend screen.
        assertEquals("1", text(mine, R.id.tv_new_number));
        tap(mine, R.id.container_new);
        Activity requests = next();
        settle(500);
        // rowChild finds the row showing C's name and clicks that row's agree button.
        rowChild(requests, "王强", R.id.tv_agree).performClick();
        settle(500);
        assertEquals("已添加为好友", toast());
        Activity chat = next();
        assertEquals("王强", text(chat, R.id.tv_title));
        // Accepting opens a chat with C whose first row is the app's own greeting, shown with the
        // "我：" sender prefix.
        assertEquals("我：我通过了你的好友申请，现在开始聊天吧", messages(chat).get(0));
    }

    @Test
    public void refuseFriendRequest() throws Exception {
        main(A);
        Activity requests = AppDriver.open(FriendsNewActivity.class, null);
        settle(500);
        rowChild(requests, "王强", R.id.tv_refuse).performClick();
        settle(500);
        assertEquals("已拒绝该好友申请", toast());
        // The list is laid out again so the refused row, if it were still in the adapter, would be
        // present among its children.
        assertFalse(texts(laidOut(requests.findViewById(R.id.rv))).contains("王强"));
    }

    @Test
    public void deleteFriend() throws Exception {
        Activity mine = openFromMsgTab(A, R.id.iv_friends);
        rowChild(mine, "李娜", R.id.btnDel).performClick();
        // Deleting goes through a confirm dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        settle(500);
        assertFalse(texts(laidOut(mine.findViewById(R.id.rv))).contains("李娜"));
        // A fresh friend screen reloads from the server, so B's absence there is the server's
        // state, not just the old screen's list.
        Activity again = AppDriver.open(FriendMineActivity.class, null);
        settle(500);
        assertFalse(texts(again).contains("李娜"));
    }

    @Test
    public void chatWithFriend() throws Exception {
        Activity mine = openFromMsgTab(A, R.id.iv_friends);
        rowChild(mine, "李娜", R.id.content).performClick();
        Activity card = next();
        settle(300);
        tap(card, R.id.tv_sure);
        settle(300);
        Activity chat = next();
        assertEquals(ConversationActivity.class, chat.getClass());
        assertEquals("李娜", text(chat, R.id.tv_title));
        // The network-receiver count must be the same after a pause/resume of the chat screen, so
        // resuming does not register another receiver.
        long receivers = AppDriver.networkReceivers();
        AppDriver.leaveAndComeBack(chat);
        assertEquals(receivers, AppDriver.networkReceivers());
        send(chat, "明天几点登船？");
        assertEquals("我：明天几点登船？", messages(chat).get(0));
    }

    @Test
    public void mentionGroupMember() throws Exception {
        main(A);
        Activity chat = chat("group", "group501");
        EditText input = input(chat);
        // Typing "@" alone opens the member picker. Picking a member inserts "@name " with a
        // trailing space and closes the picker.
        input.append("@");
        Activity pick = next();
        settle(500);
        rowChild(pick, "李娜", View.NO_ID).performClick();
        assertEquals("@李娜 ", input.getText().toString());
        assertTrue(pick.isFinishing());
    }

    @Test
    public void groupQrCodeScannedToJoin() throws Exception {
        main(A);
        Activity group = settings(chat("group", "group501"));
        // As group leader, A opens the group's QR code, saves it with a toast, and keeps the
        // bitmap for scanning later.
        tap(group, R.id.cc_group_code);
        Activity code = next();
        assertEquals("扫一扫群二维码，立刻加入该群", text(code, R.id.text));
        tap(code, R.id.tv_sure);
        assertEquals("保存图片成功", toast());
        Bitmap qr = bitmap(code);

        // Signing in as B comes next. B's add-friend screen is opened first and kept so the group
        // code can be scanned from it after B leaves the group.
        Activity add = openFromMsgTab(B, R.id.iv_add_friend);
        Activity left = settings(chat("group", "group501"));
        // B is not the leader: renaming is refused, and the bottom button offers to leave the
        // group instead of dissolving it.
        tap(left, R.id.cc_group_name);
        assertEquals("您无此权限", toast());
        assertEquals("退出群", text(left, R.id.tv_sure));
        tap(left, R.id.tv_sure);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        settle(500);
        assertEquals("已退出群聊", toast());

        // Scanning A's saved group code brings B back into the group. The chat opens with a join
        // notice row followed by the greeting.
        scan(add, qr);
        Activity chat = next();
        assertEquals("福冈亲子游", text(chat, R.id.tv_title));
        assertEquals("[[你加入了群聊], 我：欢迎加入群聊]", messages(chat).toString());
    }

    @Test
    public void myQrCodeScannedByFriend() throws Exception {
        tap(openFromMsgTab(A, R.id.iv_add_friend), R.id.ll_code_mine);
        Activity code = next();
        assertEquals("扫一扫二维码，加我为好友", text(code, R.id.text));
        Activity add = openFromMsgTab(B, R.id.iv_add_friend);
        // A code outside the app's link scheme is rejected, B's own user link is refused, and A's
        // code opens A's card with "send message", since they are already friends.
        scan(add, qr("https://example.com"));
        assertEquals("不是有效的二维码", toast());
        scan(add, qr("astro-ocean://user/info?userId=" + B));
        assertEquals("不可加自己为好友", toast());
        scan(add, bitmap(code));
        Activity card = next();
        assertEquals("张伟", text(card, R.id.tv_name));
        assertEquals("发消息", text(card, R.id.tv_sure));
    }

    @Test
    public void groupSettings() throws Exception {
        main(A);
        Activity requests = AppDriver.open(FriendsNewActivity.class, null);
        settle(500);
        // Accepting C's request first makes C a friend, so C can be added to the group later.
        rowChild(requests, "王强", R.id.tv_agree).performClick();
        settle(500);
        Activity chat = chat("group", "group501");
        Activity group = settings(chat);
        assertEquals("全部群成员（2）", text(group, R.id.tv_count));
        tap(group, R.id.cc_all_number);
        Activity members = next();
        settle(500);
        // Only the leader's row shows the leader tag.
        assertEquals(View.VISIBLE, rowChild(members, "张伟", R.id.tv_group_leader).getVisibility());
        assertEquals(View.GONE, rowChild(members, "李娜", R.id.tv_group_leader).getVisibility());
        search(members, "张");
        search(members, "无此人");   // nothing found: the rows of the last search stay, and open
        rowChild(members, "张伟", View.NO_ID).performClick();
        assertEquals(FriendDisplayActivity.class, next().getClass());
        tap(group, R.id.cc_group_name);
        Activity rename = next();
        type(rename, R.id.et_name, "福冈美食团");
        tap(rename, R.id.tv_sure);
        settle(500);
        assertEquals("福冈美食团", text(group, R.id.tv_group_name));
        assertEquals("福冈美食团", text(chat, R.id.tv_title));

        // Cells are members, then "+", then "-". With 2 members, "+" is index 2; after C joins
        // there are 3 members, so "-" is index 4.
        cell(group, 2).performClick();
        Activity select = next();
        settle(500);
        rowChild(select, "王强", R.id.iv_select).performClick();
        tap(select, R.id.tv_sure);
        settle(500);
        assertEquals("添加成功", toast());
        assertEquals("全部群成员（3）", text(group, R.id.tv_count));

        cell(group, 4).performClick();
        Activity remove = next();
        settle(500);
        rowChild(remove, "王强", R.id.iv_select).performClick();
        search(remove, "李");
        tap(remove, R.id.tv_search_cancel);   // the list comes back with no one ticked, and no one is removed
        settle(500);
        tap(remove, R.id.tv_sure);
        // Confirming with no one ticked only shows an error toast.
        assertEquals("至少选择一个选择好友", toast());
        rowChild(remove, "王强", R.id.iv_select).performClick();
        tap(remove, R.id.tv_sure);
        settle(500);
        assertEquals("移除成功", toast());
        assertEquals("全部群成员（2）", text(group, R.id.tv_count));

        // For the leader the bottom button dissolves the group; both the group screen and the chat
        // close.
        tap(group, R.id.tv_sure);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        settle(500);
        assertEquals("群聊已解散", toast());
        assertTrue(group.isFinishing() && chat.isFinishing());
    }

    // ---- helpers ----

    /** Signs in and brings up the main screen, which connects to the IM service. */
    private MainActivity main(String phone) throws Exception {
        // Account A uses its own password and every other number uses the second one, which is why
        // C cannot sign in here.
        AppDriver.signIn(phone, phone.equals(A) ? "abc12345" : "lina2024");
        MainActivity main = AppDriver.open(MainActivity.class, null);
        settle(500);
        return main;
    }

    /**
     * Signs in, switches to the messages tab, taps the given button, and returns the screen the
     * app starts.
     */
    private Activity openFromMsgTab(String phone, int button) throws Exception {
        MainActivity main = main(phone);
        tap(main, R.id.ll_msg);
        tap(main, button);
        Activity opened = next();
        settle(500);
        return opened;
    }

    /** A conversation opened the way the IM kit opens one (its list, a notification). */
    private Activity chat(String type, String targetId) throws Exception {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("rong://com.dalsator.cn/conversation/" + type + "?targetId=" + targetId));
        Activity chat = start(intent);
        settle(500);
        return chat;
    }

    private Activity settings(Activity chat) throws Exception {
        tap(chat, R.id.iv_setting);
        settle(500);
        // Fails the test unless the chat's settings icon opens GroupActivity, so this helper only
        // serves group chats.
        Activity group = next();
        assertEquals(GroupActivity.class, group.getClass());
        settle(500);
        return group;
    }

    /** Scans `code` with the camera screen opened from the add-friend screen. */
    private static void scan(Activity add, Bitmap code) throws Exception {
        tap(add, R.id.ll_scan);
        Activity scan = next();
        ((CaptureFragment) ((FragmentActivity) scan).getSupportFragmentManager().findFragmentById(R.id.fl_zxing_container)).onPreviewFrame(code);
        settle(500);
    }

    private static Bitmap bitmap(Activity code) {
        // The QR image is read back from iv_qr_code's BitmapDrawable.
        return ((BitmapDrawable) ((ImageView) code.findViewById(R.id.iv_qr_code)).getDrawable()).getBitmap();
    }

    private static Bitmap qr(String text) {
        // A 400x400 code with no logo (null).
        return CodeUtils.createImage(text, 400, 400, null);
    }

    private static void search(Activity screen, String phone) throws Exception {
        EditText box = screen.findViewById(R.id.et_search);
        box.setText(phone);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle(500);
    }

    private static EditText input(Activity chat) {
        // The first EditText found under the conversation view is taken as the message input.
        return findAll(chat.findViewById(R.id.conversation), EditText.class).get(0);
    }

    private static void send(Activity chat, String text) throws Exception {
        input(chat).setText(text);
        // Every TextView under the conversation view that reads "发送" is clicked, not just the
        // first one.
        for (TextView button : findAll(chat.findViewById(R.id.conversation), TextView.class)) {
            if ("发送".contentEquals(button.getText())) {
                button.performClick();
            }
        }
        settle(100);
    }

    private static List<String> messages(Activity chat) {
        ListView list = listIn(chat.findViewById(R.id.conversation));
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            // Each row is the adapter item's String.valueOf, so these comparisons depend on the
            // item's toString.
            rows.add(String.valueOf(list.getItemAtPosition(i)));
        }
        return rows;
    }

    private static ListView listIn(View root) {
        return findAll(root, ListView.class).get(0);
    }

    private static int badge(MainActivity main) throws Exception {
        Field badge = MainActivity.class.getDeclaredField("msgBadge");
        badge.setAccessible(true);
        // Reflection relies on msgBadge's runtime class declaring an int field named "number".
        Field number = badge.get(main).getClass().getDeclaredField("number");
        number.setAccessible(true);
        return number.getInt(badge.get(main));
    }

    /** The view `id` in the list row that shows `name` (the row itself for NO_ID). */
    private static View rowChild(Activity screen, String name, int id) {
        // Every RecyclerView under the decor view is laid out first so its rows exist. The first
        // row whose texts include the name exactly is used. When no row matches, the error lists
        // every text on the screen.
        for (RecyclerView rv : findAll(screen.getWindow().getDecorView(), RecyclerView.class)) {
            for (int i = 0; i < laidOut(rv).getChildCount(); i++) {
                if (texts(rv.getChildAt(i)).contains(name)) {
                    return id == View.NO_ID ? rv.getChildAt(i) : rv.getChildAt(i).findViewById(id);
                }
            }
        }
        throw new AssertionError(name + " not listed in " + texts(screen));
    }

    /** The n-th cell of the group screen's member grid (members, then "+", then "-"). */
    private static View cell(Activity group, int n) {
        // n counts from 0 over the laid-out children.
        return laidOut(group.findViewById(R.id.rv_head)).getChildAt(n);
    }

    private static RecyclerView laidOut(RecyclerView rv) {
        // A fixed 1080x1920 measure and layout binds only the rows that fit in that area; rows
        // beyond it are not children and cannot be found.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static List<String> texts(Activity screen) {
        return texts(screen.getWindow().getDecorView());
    }

    private static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        for (TextView view : findAll(root, TextView.class)) {
            texts.add(view.getText().toString());
        }
        return texts;
    }

    /**
     * Collects depth-first, the root before its children, so get(0) is the first match in tree
     * order.
     */
    private static <T extends View> List<T> findAll(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(findAll(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    /** The screen the app started last; an IM link (rong://) is resolved to its screen as the system does. */
    private static Activity next() throws Exception {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The failure message carries the last toast, which usually explains why no screen opened.
        assertTrue("no screen opened; toast " + toast(), intent != null);
        return start(intent);
    }

    private static Activity start(Intent intent) throws Exception {
        if (intent.getComponent() == null) {
            // An implicit intent gets its component from resolveActivity; an intent with no
            // matching screen ends in a NullPointerException here.
            intent.setComponent(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).getComponentInfo().getComponentName());
        }
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs the activity through create, start and resume; the settle after it lets the
        // screen's first requests answer.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        settle(300);
        return activity;
    }
}
