/*
 * Checks the ID-card number rule on two screens built with Robolectric. On the ticket lookup, a
 * bad number gives a toast and sends nothing, while a valid number sends exactly one request
 * carrying the number and document type I. On the passenger form, typing a number fills in the
 * birth date and picks the gender. A fresh ScreenDriver is made for each test, and the lookup test
 * reads its record of requests.
 */
package com.dalsator.cn.ui.activity;

import static com.dalsator.cn.ScreenDriver.click;
import static com.dalsator.cn.ScreenDriver.lastToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import com.dalsator.cn.R;
import com.dalsator.cn.ScreenDriver;
import com.dalsator.cn.ui.activity.mine.AddPassengerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The ID-card rule (IdcardUtils) where screens use it: the ticket lookup and the passenger form. */
@RunWith(RobolectricTestRunner.class)
public class IdCardCheckTest {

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
    public void ticketLookupRefusesWrongCheckDigitAndImpossibleDate() throws Exception {
        // The date and document type are filled first, which leaves the number as the only field
        // under test.
        Activity screen = Robolectric.buildActivity(TicketRegistActivity.class).setup().get();
        ((TextView) screen.findViewById(R.id.tv_start_time)).setText("2025-06-01");
        ((TextView) screen.findViewById(R.id.tv_type)).setText("身份证");
        TextView number = screen.findViewById(R.id.et_no);
        TextView sure = screen.findViewById(R.id.tv_sure);

        // Digits 7 to 14 give 1949-12-31, a real date, but the last character is not the check
        // character for the first 17 digits, so the number is refused.
        number.setText("110105194912310021");
        click(sure);
        assertEquals("请输入正确身份证号", lastToast());
        // The date part 19490230 is 1949-02-30, which does not exist, so this number is refused on
        // its date.
        number.setText("110105194902300020");
        click(sure);
        assertEquals("请输入正确身份证号", lastToast());

        // The same 17 digits with X as the last character. The weighted digit sum is 167, and 167
        // mod 11 = 2, which maps to X, so the number passes and is sent unchanged.
        number.setText("11010519491231002X");
        click(sure);
        List<String> sent = driver.requestsTo("/app/order/getByDocumentNo");
        assertEquals(1, sent.size());
        assertTrue(sent.get(0), sent.get(0).contains("\"documentNo\":\"11010519491231002X\""));
        assertTrue(sent.get(0), sent.get(0).contains("\"documentType\":\"I\""));
    }

    @Test
    public void passengerFormTakesBirthdayAndGenderFromTheNumber() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddPassengerActivity.class).putExtra("type", 0);
        Activity screen = Robolectric.buildActivity(AddPassengerActivity.class, intent).setup().get();
        ((TextView) screen.findViewById(R.id.tv_country)).setText("中国");
        TextView number = screen.findViewById(R.id.et_id);
        TextView male = screen.findViewById(R.id.tv_male);
        TextView female = screen.findViewById(R.id.tv_female);
        // A chosen gender label is shown in this colour, so the colour is how the test reads which
        // gender is picked.
        int selected = Color.parseColor("#1A2D58");

        // The 17th digit, 2, is even, which marks a woman; digits 7 to 14 give the birth date
        // 1949-12-31.
        number.setText("11010519491231002X");
        assertEquals("1949-12-31", ((TextView) screen.findViewById(R.id.tv_birth)).getText().toString());
        assertEquals(selected, female.getCurrentTextColor());
        assertNotEquals(selected, male.getCurrentTextColor());

        // Only the 17th digit changes, to 1, which is odd and marks a man. The weighted sum drops
        // to 165, and 165 mod 11 = 0, which maps to check character 1.
        number.setText("110105194912310011");
        assertEquals(selected, male.getCurrentTextColor());
        assertNotEquals(selected, female.getCurrentTextColor());
    }
}
