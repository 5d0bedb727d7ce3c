/*
 * Drives one Weex page through the app's native modules. After signing in and opening
 * MainActivity, it opens WXPageActivity on a script served by the driver's local backend. It then
 * reads that page's WXSDKInstance by reflection and calls the module methods on it one after
 * another. Each call is judged by what it visibly does: a callback answer, the next started
 * activity, a finishing page or the latest shown dialog. The last step builds the
 * RichTextComponent by its registered name and checks that HTML ends up as plain text.
 */
package com.dalsator.cn.jobs;

import static com.dalsator.cn.host.AppDriver.next;
import static com.dalsator.cn.host.AppDriver.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.dalsator.cn.MainActivity;
import com.dalsator.cn.R;
import com.dalsator.cn.host.AppDriver;
import com.dalsator.cn.ui.activity.ActiveDetailActivity;
import com.dalsator.cn.ui.activity.login.LoginActivity;
import com.dalsator.cn.weex.WXPageActivity;
import com.dalsator.cn.widget.ShareDialog;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.ui.action.BasicComponentData;
import com.taobao.weex.ui.component.WXComponent;
import com.taobao.weex.ui.component.WXVContainer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The native modules and component MyApplication registers, called by a Weex page through the Weex stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WeexJobsTest {

    /**
     * Created fresh before each test and stopped after it; its backend supplies the port that the
     * page URL points at.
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
    public void pageCallsNativeModules() throws Exception {
        AppDriver.signIn("13800138000", "abc12345");
        AppDriver.open(MainActivity.class, null);
        settle(500);
        // The script comes from the driver's own backend, so the port must be read from the
        // running driver rather than fixed.
        String url = "http://127.0.0.1:" + driver.backend.getPort() + "/weex/RouteDetail.js";
        WXPageActivity.open(RuntimeEnvironment.getApplication(), url);
        Activity page = next();
        WXSDKInstance weex = instance(page);

        List<Object> answers = new ArrayList<>();
        // The callback collects every answer, so the string comparison below also proves that
        // verifySign answered exactly once.
        weex.callModuleMethod("MemberVerifySignModule", "verifySign", (JSCallback) answers::add);
        settle(500);
        assertEquals("[{success=1}]", answers.toString());

        weex.callModuleMethod("EventDetailsModule", "toEventDetails", "601");
        Activity event = next();
        settle(500);
        assertEquals(ActiveDetailActivity.class, event.getClass());
        assertEquals("船长欢迎晚宴", ((TextView) event.findViewById(R.id.tv_title)).getText().toString());

        // The pushed URL carries a crsVoyageId query and opens a second WXPageActivity; pop is
        // called on that page's own instance, so it is that page which must be finishing.
        weex.callModuleMethod("NavigatorModule", "push", url + "?crsVoyageId=25011");
        Activity pushed = next();
        assertEquals(WXPageActivity.class, pushed.getClass());
        instance(pushed).callModuleMethod("NavigatorModule", "pop");
        assertTrue(pushed.isFinishing());

        weex.callModuleMethod("PullUpLoginModule", "pullUpLogin");
        assertEquals(LoginActivity.class, next().getClass());

        // The share arguments go as a map with the keys kLinkTitle and kLinkURL; only the dialog's
        // type and visibility are checked, not what it shows.
        Map<String, String> share = new HashMap<>();
        share.put("kLinkTitle", "厦门-冲绳 6天5晚");
        share.put("kLinkURL", url);
        weex.callModuleMethod("ShareModule", "share", share);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ShareDialog && dialog.isShowing());

        // The component class is looked up by its registered name and built through the
        // three-argument Weex component constructor; a null parent and null component data are
        // enough here for setText to fill the host view.
        WXComponent<TextView> text = (WXComponent<TextView>) WXSDKEngine.getComponentClass("RichTextComponent")
                .getConstructor(WXSDKInstance.class, WXVContainer.class, BasicComponentData.class).newInstance(weex, null, null);
        text.getClass().getMethod("setText", String.class).invoke(text, "<p>船长及高级船员与宾客见面，<b>正装出席</b>。</p>");
        // The p and b tags are dropped and only their text remains; trim() ignores any whitespace
        // left around the converted text.
        assertEquals("船长及高级船员与宾客见面，正装出席。", text.getHostView().getText().toString().trim());
    }

    /**
     * Reads the private mWXSDKInstance field, because modules must be called on the page's own
     * instance; renaming that field makes every test step that uses this method throw.
     */
    private static WXSDKInstance instance(Activity page) throws Exception {
        Field field = WXPageActivity.class.getDeclaredField("mWXSDKInstance");
        field.setAccessible(true);
        return (WXSDKInstance) field.get(page);
    }
}
