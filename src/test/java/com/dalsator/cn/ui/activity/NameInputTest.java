/*
 * Builds the contact form fresh for each test and appends text to its name fields, checking what
 * the input filters leave behind.
 */
package com.dalsator.cn.ui.activity;

import static com.dalsator.cn.ScreenDriver.lastToast;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;

import com.dalsator.cn.R;
import com.dalsator.cn.ScreenDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The name fields of the contact form: Chinese-only (LimitInputTextWatcher) and 20 at most (MaxTextLengthFilter). */
@RunWith(RobolectricTestRunner.class)
public class NameInputTest {

    private ScreenDriver driver;
    private Activity screen;

    @Before
    public void start() throws Exception {
        driver = new ScreenDriver();
        screen = Robolectric.buildActivity(AddContactActivity.class).setup().get();
    }

    @After
    public void stop() {
        driver.stop();
    }

    @Test
    public void chineseNameKeepsOnlyChinese() {
        EditText lastName = screen.findViewById(R.id.et_last_name_cn);
        // Two appends show that each piece is filtered as it arrives: the Latin letter, the digit
        // and the space are all dropped, and the cursor ends after the two kept characters.
        lastName.getText().append("张a");
        lastName.getText().append("三1 ");
        assertEquals("张三", lastName.getText().toString());
        assertEquals(2, lastName.getSelectionEnd());
    }

    @Test
    public void pinyinNameIsCutAtTwenty() {
        EditText lastName = screen.findViewById(R.id.et_last_name_py);
        // 25 letters go in, and only the first 20 stay; the toast names the limit.
        lastName.getText().append("ABCDEFGHIJKLMNOPQRSTUVWXY");
        assertEquals("ABCDEFGHIJKLMNOPQRST", lastName.getText().toString());
        assertEquals("最多只能输入20个字", lastToast());

        EditText firstName = screen.findViewById(R.id.et_first_name_py);
        // 19 letters plus an emoji stored as two UTF-16 chars make 21. Cutting at 20 would split
        // the pair, and the expected text keeps only 19, so the whole emoji is dropped.
        firstName.getText().append("ABCDEFGHIJKLMNOPQRS\uD83D\uDE00");
        assertEquals("ABCDEFGHIJKLMNOPQRS", firstName.getText().toString());
    }
}
