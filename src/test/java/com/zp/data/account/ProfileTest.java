/*
 * Exercises the 我的 tab and the screens behind it under Robolectric: the profile details, the
 * phone-change screen, and the help and customer-service icons. Each test signs in and opens the
 * tab through mineTab, which waits until the header name has text. For the profile it goes on
 * through openProfile to PersonInfoActivity. Results are checked on screen, in the server's stored
 * user records and in the URL carried by the WebAct intent.
 */
package com.zp.data.account;

import static com.zp.data.TestSupport.click;
import static com.zp.data.TestSupport.nextStarted;
import static com.zp.data.TestSupport.server;
import static com.zp.data.TestSupport.setText;
import static com.zp.data.TestSupport.signIn;
import static com.zp.data.TestSupport.startNext;
import static com.zp.data.TestSupport.startServer;
import static com.zp.data.TestSupport.stopServer;
import static com.zp.data.TestSupport.text;
import static com.zp.data.TestSupport.toastOf;
import static com.zp.data.TestSupport.waitFor;
import static com.zp.data.account.Ui.lastCode;
import static com.zp.data.account.Ui.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.zp.data.MyApplication;
import com.zp.data.R;
import com.zp.data.TestSupport;
import com.zp.data.bean.WebExtraBean;
import com.zp.data.ui.fragment.MineFm;
import com.zp.data.ui.view.IndexAct;
import com.zp.data.ui.view.ModifyPhoneActivity;
import com.zp.data.ui.view.PersonInfoActivity;
import com.zp.data.ui.view.WebAct;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My profile, change my phone, help and customer-service pages. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * The server is started before every test and stopped after it.
     */
    @Before
    public void setUp() throws Exception {
        startServer();
    }

    @After
    public void tearDown() {
        stopServer();
    }

    /** The 我的 tab of the main screen, once its header has loaded. */
    private static View mineTab(IndexAct index) {
        click(index, R.id.id_index_bottom_4);
        View mine = TestSupport.fragment(index, MineFm.class).getView();
        // The header fills asynchronously, so any non-empty name counts as loaded; callers compare
        // the exact values afterwards.
        waitFor(() -> ((TextView) mine.findViewById(R.id.tv_name)).getText().length() > 0);
        return mine;
    }

    private static PersonInfoActivity openProfile(View mine) {
        // The row is tapped, and startNext then returns the PersonInfoActivity that the tap
        // started.
        TestSupport.tap(mine.findViewById(R.id.rl_person_info));
        return startNext(PersonInfoActivity.class);
    }

    @Test
    public void profileShowsTheSignedInUser() {
        View mine = mineTab(signIn("admin", "123456"));
        assertEquals("张建国", ((TextView) mine.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("城关镇人民政府", ((TextView) mine.findViewById(R.id.tv_town_name)).getText().toString());
        assertEquals("镇长", ((TextView) mine.findViewById(R.id.tv_town_job)).getText().toString());
        PersonInfoActivity info = openProfile(mine);
        assertEquals("张建国", text(info, R.id.tv_name));
        assertEquals("城关镇", text(info, R.id.tv_area));
        assertEquals("城关镇人民政府", text(info, R.id.tv_dept));
        assertEquals("13800000001", text(info, R.id.tv_phone));
    }

    @Test
    public void phoneIsChangedWithTheCodeSentToTheNewNumber() {
        PersonInfoActivity info = openProfile(mineTab(signIn("clerk", "123456")));
        click(info, R.id.rl_phone);
        ModifyPhoneActivity modify = startNext(ModifyPhoneActivity.class);
        setText(modify, R.id.et_new_phone, "13912345678");
        click(modify, R.id.tv_verify_code);
        // The button turning disabled marks that the send went through, so a code is stored before
        // lastCode reads it.
        waitFor(() -> !modify.findViewById(R.id.tv_verify_code).isEnabled());
        // Any code but the real one: 111111 if the real code is 000000, otherwise 000000.
        setText(modify, R.id.et_verify_code, lastCode("13912345678").equals("000000") ? "111111" : "000000");
        assertEquals("验证码错误", toastOf(() -> click(modify, R.id.tv_modify)));
        setText(modify, R.id.et_verify_code, lastCode("13912345678"));
        assertEquals("修改成功", toastOf(() -> click(modify, R.id.tv_modify)));
        assertTrue(modify.isFinishing());
        // The record of user(2), the clerk account, now holds the new number.
        assertEquals("13912345678", user(2).get("phone").getAsString());

        // Next sign-in, by the new number: the profile shows it.
        PersonInfoActivity again = openProfile(mineTab(signIn("13912345678", "123456")));
        // Signing in by the new number works, and the profile reads the number back from the
        // server.
        assertEquals("13912345678", text(again, R.id.tv_phone));
    }

    @Test
    public void phoneChangeRefusesTakenSameAndMalformedNumbers() {
        signIn("clerk", "123456");
        // The screen is built directly after signing in, skipping the navigation the previous test
        // already covers.
        ModifyPhoneActivity modify = org.robolectric.Robolectric.buildActivity(ModifyPhoneActivity.class).setup().get();
        // Seven digits fail the format check before any code is sent, so the button stays enabled.
        setText(modify, R.id.et_new_phone, "1380000");
        assertEquals("手机号格式不正确", toastOf(() -> click(modify, R.id.tv_verify_code)));
        assertTrue(modify.findViewById(R.id.tv_verify_code).isEnabled());
        // 13800000001 belongs to user(1), and 13800000002 is clerk's own number, so the loop
        // covers a taken number and an unchanged one.
        for (String phone : new String[] {"13800000001", "13800000002"}) {
            setText(modify, R.id.et_new_phone, phone);
            click(modify, R.id.tv_verify_code);
            // Waits until a code for this phone is stored before reading it.
            waitFor(() -> lastCode(phone) != null);
            setText(modify, R.id.et_verify_code, lastCode(phone));
            // Numbers ending in 1 expect the taken-number toast, and the other expects the
            // same-number toast.
            String expected = phone.endsWith("1") ? "该手机号已被其他账号使用" : "新手机号与原手机号相同";
            assertEquals(expected, toastOf(() -> click(modify, R.id.tv_modify)));
        }
        assertFalse(modify.isFinishing());
        assertEquals("13800000001", user(1).get("phone").getAsString());
        // Neither stored phone changed, so both refusals happened before any update.
        assertEquals("13800000002", user(2).get("phone").getAsString());
    }

    @Test
    public void helpAndServiceIconsOpenThePortalPagesWithTheToken() {
        View mine = mineTab(signIn("admin", "123456"));
        // The stored token carries a "bearer " prefix; the portal URLs take it without the prefix
        // as the flag parameter.
        String token = MyApplication.getInstance().getToken().replace("bearer ", "");
        TestSupport.tap(mine.findViewById(R.id.id_title_img_right));
        WebExtraBean help = (WebExtraBean) nextStarted(WebAct.class).getSerializableExtra(WebExtraBean.class.getName());
        assertEquals(server.baseUrl() + "/help.html?flag=" + token, help.getUrl());
        TestSupport.tap(mine.findViewById(R.id.id_title_img_right2));
        WebExtraBean mcs = (WebExtraBean) nextStarted(WebAct.class).getSerializableExtra(WebExtraBean.class.getName());
        assertEquals(server.baseUrl() + "/mcs.html?flag=" + token, mcs.getUrl());
        // An empty token or one that still starts with "bearer" would make the URL checks above
        // prove much less, so both cases fail the test.
        assertFalse(token.isEmpty() || token.startsWith("bearer"));
    }
}
