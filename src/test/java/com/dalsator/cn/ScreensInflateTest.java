package com.dalsator.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dalsator.cn.ui.activity.RestaurantActivity;
import com.dalsator.cn.ui.activity.SearchActivity;
import com.dalsator.cn.ui.activity.SearchNotActivity;
import com.dalsator.cn.ui.activity.im.FriendMineActivity;
import com.dalsator.cn.ui.activity.im.UpdateGroupNameActivity;
import com.dalsator.cn.ui.activity.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** Screens of several areas inflate their layouts and ButterKnife binds each field to the view of its id. */
@RunWith(RobolectricTestRunner.class)
public class ScreensInflateTest {

    private ScreenDriver driver;

    @Before
    public void start() throws Exception {
        driver = new ScreenDriver();
    }

    @After
    public void stop() {
        driver.stop();
    }

    private static <T extends Activity> T open(Class<T> type, Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtras(extras);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The @BindView field holds the view with its id in the screen's window. */
    private static <V extends View> V bound(Activity activity, String name, int id) throws Exception {
        Field field = activity.getClass().getDeclaredField(name);
        field.setAccessible(true);
        @SuppressWarnings("unchecked") V view = (V) field.get(activity);
        assertNotNull(name, view);
        assertSame(name, activity.findViewById(id), view);
        return view;
    }

    @Test
    public void searchScreensBindTheirViews() throws Exception {
        Intent extras = new Intent().putExtra("isDiscount", 1).putExtra("isRecommend", 0);
        for (Activity search : new Activity[]{open(SearchActivity.class, extras), open(SearchNotActivity.class, extras)}) {
            bound(search, "et", R.id.et);
            bound(search, "srf", R.id.srf);
            bound(search, "rv", R.id.rv);
            bound(search, "llOption", R.id.ll_option);
            TextView discount = bound(search, "tvYh", R.id.tv_yh);
            assertEquals(Color.WHITE, discount.getCurrentTextColor());
            assertNotEquals(Color.WHITE, ((TextView) bound(search, "tvTj", R.id.tv_tj)).getCurrentTextColor());
        }
    }

    @Test
    public void restaurantScreenBindsItsViews() throws Exception {
        RestaurantActivity restaurant = open(RestaurantActivity.class, new Intent().putExtra("id", "5"));
        bound(restaurant, "rv", R.id.rv);
        bound(restaurant, "tvName", R.id.tv_name);
        bound(restaurant, "expandableTextView", R.id.expanded_text);
        bound(restaurant, "tvIndicator2", R.id.tv_indicator2);
        assertTrue(driver.requestsTo("/app/restaurant/selectDetails").get(0).contains("\"restaurantId\":\"5\""));
    }

    @Test
    public void settingsDialogAndLoginFindTheirViews() throws Exception {
        ChangeUrlDialogActivity dialog = open(ChangeUrlDialogActivity.class, new Intent());
        assertEquals("环境切换", ((TextView) bound(dialog, "mTvTitleDialog", R.id.tv_title_dialog)).getText().toString());
        assertTrue(((RadioButton) bound(dialog, "rb2", R.id.rb_2)).isChecked());
        bound(dialog, "mEt1", R.id.et_1);

        LoginActivity login = open(LoginActivity.class, new Intent().putExtra("from", 1));
        assertTrue(login.findViewById(R.id.et_phone) instanceof EditText);
        assertTrue(login.findViewById(R.id.et_password) instanceof EditText);
        assertTrue(login.findViewById(R.id.tv_confirm) instanceof TextView);
    }

    @Test
    public void imScreensBindTheirViews() throws Exception {
        FriendMineActivity friends = open(FriendMineActivity.class, new Intent());
        bound(friends, "rv", R.id.rv);
        bound(friends, "indexBar", R.id.indexBar);
        bound(friends, "refreshLayout", R.id.refreshLayout);

        Intent extras = new Intent().putExtra("groupId", "g1").putExtra("groupName", "船友群");
        UpdateGroupNameActivity rename = open(UpdateGroupNameActivity.class, extras);
        assertEquals("船友群", ((EditText) bound(rename, "etName", R.id.et_name)).getText().toString());
        bound(rename, "tvSure", R.id.tv_sure);
    }
}
