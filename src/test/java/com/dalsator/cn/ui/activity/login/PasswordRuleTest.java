/*
 * Checks the password rule where two screens use it. The register screen refuses a password that
 * lacks either letters or digits with a toast, and sends the register request only once the
 * password passes. The change-password screen strips everything but letters and digits as the text
 * is set. Success is read from ScreenDriver's record of requests to the backend paths, and each
 * test gets a fresh driver.
 */
package com.dalsator.cn.ui.activity.login;

import static com.dalsator.cn.ScreenDriver.click;
import static com.dalsator.cn.ScreenDriver.lastToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.dalsator.cn.R;
import com.dalsator.cn.ScreenDriver;
import com.dalsator.cn.ui.activity.mine.ChangePasswordActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The password rules (PwdInputUtil) on the register and change-password screens. */
@RunWith(RobolectricTestRunner.class)
public class PasswordRuleTest {

    private ScreenDriver driver;

    @Before
    public void start() throws Exception {
        driver = new ScreenDriver();
    }

    @After
    public void stop() {
        driver.stop();
    }

    @Test
    public void registerWantsLettersAndDigits() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class)
                .putExtra("phone", "13800000001");
        Activity screen = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
        // The screen sends a verification-code request as it opens, and that request is let
        // through before the form is filled.
        driver.requestsTo("/app/member/getPhoneVerificationCode");
        driver.settle(200);
        // The protocol box is ticked so that the password alone decides whether register is sent.
        click(screen.findViewById(R.id.iv_protocol));
        ((TextView) screen.findViewById(R.id.et_code)).setText("1234");
        TextView password = screen.findViewById(R.id.et_password);
        TextView load = screen.findViewById(R.id.tv_load);

        // Seven letters and no digit fit the 6 to 16 length but lack one kind, so the toast
        // appears. Nothing is sent, as the count of exactly one request below shows.
        password.setText("abcdefg");
        click(load);
        assertEquals("必须同时包含字母、数字两种且长度为6到16位", lastToast());

        // abc1234 has both kinds and 7 characters, and it goes into the request body exactly as
        // typed.
        password.setText("abc1234");
        click(load);
        List<String> sent = driver.requestsTo("/app/member/register");
        assertEquals(1, sent.size());
        assertTrue(sent.get(0), sent.get(0).contains("\"password\":\"abc1234\""));
    }

    @Test
    public void changePasswordDropsSymbols() throws Exception {
        Activity screen = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        TextView old = screen.findViewById(R.id.et_old);
        TextView fresh = screen.findViewById(R.id.et_new);
        TextView confirm = screen.findViewById(R.id.et_confirm);
        TextView ok = screen.findViewById(R.id.tv_confirm);

        // The space, underscore and hash are removed as the text is set, so ab c1_2#3 becomes
        // abc123.
        fresh.setText("ab c1_2#3");
        assertEquals("abc123", fresh.getText().toString());
        confirm.setText("abc123");
        // With the new password and its confirmation equal and the old one filled, confirm sends
        // modifyPassword once, carrying both the old and the new value.
        old.setText("old123");
        click(ok);
        List<String> sent = driver.requestsTo("/app/member/modifyPassword");
        assertEquals(1, sent.size());
        assertTrue(sent.get(0), sent.get(0).contains("\"passwordOld\":\"old123\""));
        assertTrue(sent.get(0), sent.get(0).contains("\"password\":\"abc123\""));
    }
}
