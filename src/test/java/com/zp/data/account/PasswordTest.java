/*
 * Drives the password screens under Robolectric against a server that setUp starts and tearDown
 * stops for every test, then checks each screen's toasts, the stored user record or a later
 * sign-in. The forgotten-password path runs LoginActivity → ForgetPwdActivity → ResetPwdActivity.
 * The initial-password path reuses ResetPwdActivity straight after a first login. The change path
 * goes from the main screen through MineFm and PersonInfoActivity to ModifyPwdActivity. Two
 * helpers share the work: refused tries credentials on a new login screen and returns its toast,
 * and verified carries a phone through code request and code check and returns the reset screen.
 */
package com.zp.data.account;

import static com.zp.data.TestSupport.answered;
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
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.zp.data.R;
import com.zp.data.TestSupport;
import com.zp.data.ui.fragment.MineFm;
import com.zp.data.ui.view.ForgetPwdActivity;
import com.zp.data.ui.view.IndexAct;
import com.zp.data.ui.view.LoginActivity;
import com.zp.data.ui.view.ModifyPwdActivity;
import com.zp.data.ui.view.PersonInfoActivity;
import com.zp.data.ui.view.ResetPwdActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Forgotten password, initial password, change password. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {

    /**
     * The server is started before every test and stopped after it, so password changes are
     * checked within one server run.
     */
    @Before
    public void setUp() throws Exception {
        startServer();
    }

    @After
    public void tearDown() {
        stopServer();
    }

    /** The login screen's answer to these credentials when they are refused. */
    private static String refused(String user, String password) {
        // A new login screen is built for each attempt, so the result does not depend on the state
        // of an earlier screen.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        setText(login, R.id.et_phone, user);
        setText(login, R.id.et_pwd, password);
        String toast = toastOf(() -> click(login, R.id.tv_login));
        // The helper fails outright if the login screen starts to finish, instead of handing back
        // whatever toast an accepted login showed.
        assertFalse(login.isFinishing());
        return toast;
    }

    /** ForgetPwdActivity with the code for the phone sent and checked: returns the reset screen. */
    private static ResetPwdActivity verified(String phone) {
        ForgetPwdActivity forget = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        setText(forget, R.id.et_phone, phone);
        click(forget, R.id.tv_verify_code);
        // an earlier code for the phone may be stored already: wait for this request's answer
        answered();
        // lastCode returns the newest stored code for the phone, which is why answered() must come
        // first; otherwise an older code could be typed.
        setText(forget, R.id.et_verify_code, lastCode(phone));
        click(forget, R.id.tv_next);
        // The code check answers asynchronously, and the screen finishing is the sign that it
        // passed and the reset screen was started.
        waitFor(forget::isFinishing);
        return startNext(ResetPwdActivity.class);
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() {
        // Walks the whole forgotten-password path from the login link, first with a wrong code and
        // then with the right one.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_forget_pwd);
        ForgetPwdActivity forget = startNext(ForgetPwdActivity.class);
        setText(forget, R.id.et_phone, "13800000002");
        assertEquals("验证码已发送至13800000002", toastOf(() -> click(forget, R.id.tv_verify_code)));
        // A send that went through disables the code button, unlike the refused sends in the next
        // test, where it stays enabled.
        assertFalse(forget.findViewById(R.id.tv_verify_code).isEnabled());
        String code = lastCode("13800000002");
        // Any six digits other than the real code will do; taking 111111 when the code happens to
        // be 000000 makes sure the guess is wrong.
        setText(forget, R.id.et_verify_code, code.equals("000000") ? "111111" : "000000");
        assertEquals("验证码错误", toastOf(() -> click(forget, R.id.tv_next)));
        assertFalse(forget.isFinishing());

        setText(forget, R.id.et_verify_code, code);
        click(forget, R.id.tv_next);
        waitFor(forget::isFinishing);
        Intent next = nextStarted(ResetPwdActivity.class);
        assertEquals("13800000002", next.getStringExtra("phone"));
        // The reset screen is built from the exact intent ForgetPwdActivity started, so it gets
        // the same phone extra the app would pass.
        ResetPwdActivity reset = Robolectric.buildActivity(ResetPwdActivity.class, next).setup().get();
        // On this path the button reads 下一步, while the initial-password path in the third test
        // shows 确定修改.
        assertEquals("下一步", text(reset, R.id.tv_modify));
        setText(reset, R.id.et_new_pwd, "abc12345");
        // abc1234 is the new password without its last character, so only the mismatch rule can
        // refuse it.
        setText(reset, R.id.et_check_pwd, "abc1234");
        assertEquals("输入的密码不一致，请重新输入", toastOf(() -> click(reset, R.id.tv_modify)));
        setText(reset, R.id.et_check_pwd, "abc12345");
        assertEquals("操作成功", toastOf(() -> click(reset, R.id.tv_modify)));
        nextStarted(LoginActivity.class);

        // The old password of clerk, the account that owns 13800000002, is now refused, and the
        // phone signs in with the new one.
        assertEquals("用户名或密码错误", refused("clerk", "123456"));
        signIn("13800000002", "abc12345");
    }

    @Test
    public void resetNeedsARegisteredPhoneAFreshCheckedCodeAndAFitPassword() {
        ForgetPwdActivity forget = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        setText(forget, R.id.et_phone, "13900000000");
        assertEquals("该手机号未注册", toastOf(() -> click(forget, R.id.tv_verify_code)));
        // A refused send leaves the button enabled so the number can be corrected and sent again.
        assertTrue(forget.findViewById(R.id.tv_verify_code).isEnabled());
        setText(forget, R.id.et_phone, "");
        assertEquals("请输入手机号", toastOf(() -> click(forget, R.id.tv_verify_code)));
        setText(forget, R.id.et_phone, "13800000002");
        assertEquals("验证码已发送至13800000002", toastOf(() -> click(forget, R.id.tv_verify_code)));
        // get(0) takes the first stored code, the one just sent to 13800000002, since both earlier
        // requests were refused.
        JsonObject sent = server.store("verificationcodes").list().get(0);
        // Moving sentAt back 6 × 60 × 1000 = 360000 ms makes the code six minutes old, which the
        // next check rejects as expired.
        sent.addProperty("sentAt", sent.get("sentAt").getAsLong() - 6 * 60 * 1000);
        setText(forget, R.id.et_verify_code, lastCode("13800000002"));
        assertEquals("验证码已过期，请重新获取", toastOf(() -> click(forget, R.id.tv_next)));

        // Straight to the reset screen without a checked code.
        Intent intent = new Intent().putExtra("isFromForget", true).putExtra("phone", "13800000002");
        // The extras match what ForgetPwdActivity passes, so the refusal shows that a reset needs
        // a checked code, not just the right intent.
        ResetPwdActivity unchecked = Robolectric.buildActivity(ResetPwdActivity.class, intent).setup().get();
        setText(unchecked, R.id.et_new_pwd, "abc12345");
        setText(unchecked, R.id.et_check_pwd, "abc12345");
        assertEquals("请先验证手机号", toastOf(() -> click(unchecked, R.id.tv_modify)));

        // verified requests and checks a fresh code, because the expired one above cannot be used.
        ResetPwdActivity reset = verified("13800000002");
        setText(reset, R.id.et_new_pwd, "abc");
        setText(reset, R.id.et_check_pwd, "abc");
        // abc has three characters, fewer than the six the rule asks for.
        assertEquals("密码长度不能少于6位", toastOf(() -> click(reset, R.id.tv_modify)));
        setText(reset, R.id.et_new_pwd, "abc12345");
        setText(reset, R.id.et_check_pwd, "abc12345");
        assertEquals("操作成功", toastOf(() -> click(reset, R.id.tv_modify)));
        // The code is spent: it does not reset the password a second time.
        setText(reset, R.id.et_new_pwd, "xyz12345");
        setText(reset, R.id.et_check_pwd, "xyz12345");
        assertEquals("请先验证手机号", toastOf(() -> click(reset, R.id.tv_modify)));
        // user(2) still holds the first new password, so the second attempt changed nothing.
        assertEquals("abc12345", user(2).get("password").getAsString());
    }

    @Test
    public void initialPasswordIsReplacedAndTheMainScreenOpens() {
        // newcomer still has an initial password, so its login is followed by ResetPwdActivity
        // instead of the main screen.
        TestSupport.logIn("newcomer", "123456");
        ResetPwdActivity reset = startNext(ResetPwdActivity.class);
        assertEquals("确定修改", text(reset, R.id.tv_modify));
        // The notice asking for a new password shows only on this path, and the button text
        // differs from the forgotten-password path.
        assertEquals(View.VISIBLE, reset.findViewById(R.id.txt_pwd_notice).getVisibility());
        setText(reset, R.id.et_new_pwd, "123456");
        setText(reset, R.id.et_check_pwd, "123456");
        // 123456 is the current password and is refused as the new one.
        assertEquals("新密码不能与原密码相同", toastOf(() -> click(reset, R.id.tv_modify)));
        setText(reset, R.id.et_new_pwd, "init2024");
        setText(reset, R.id.et_check_pwd, "init2024");
        assertEquals("操作成功", toastOf(() -> click(reset, R.id.tv_modify)));
        // The main screen opens on page 0; -1 is only the default for a missing extra.
        assertEquals(0, nextStarted(IndexAct.class).getIntExtra("page", -1));
        assertTrue(reset.isFinishing());
        // user(3) is the newcomer record.
        assertEquals("init2024", user(3).get("password").getAsString());
        // changed once: the next sign-in goes straight to the main screen
        signIn("newcomer", "init2024");
    }

    @Test
    public void changedPasswordIsTheOnlyOneThatSignsIn() {
        // Reaches ModifyPwdActivity the way a user would: the 我的 tab, the profile row, then the
        // password row.
        IndexAct index = signIn("clerk", "123456");
        click(index, R.id.id_index_bottom_4);
        MineFm mine = TestSupport.fragment(index, MineFm.class);
        // Waiting for the header name makes sure the profile data has loaded before its row is
        // tapped.
        waitFor(() -> "李文书".equals(((android.widget.TextView) mine.getView().findViewById(R.id.tv_name)).getText().toString()));
        TestSupport.tap(mine.getView().findViewById(R.id.rl_person_info));
        PersonInfoActivity info = startNext(PersonInfoActivity.class);
        click(info, R.id.rl_pwd);
        ModifyPwdActivity modify = startNext(ModifyPwdActivity.class);

        setText(modify, R.id.et_old_pwd, "654321");
        setText(modify, R.id.et_new_pwd, "new12345");
        setText(modify, R.id.et_check_pwd, "new12345");
        // A wrong old password is refused even though the new and confirm fields match.
        assertEquals("原密码错误", toastOf(() -> click(modify, R.id.tv_modify)));
        setText(modify, R.id.et_old_pwd, "123456");
        setText(modify, R.id.et_check_pwd, "new1234");
        // With the old password right, a confirm field one character short of the new password is
        // refused.
        assertEquals("确认密码与新密码不一致", toastOf(() -> click(modify, R.id.tv_modify)));
        setText(modify, R.id.et_check_pwd, "new12345");
        assertEquals("修改成功", toastOf(() -> click(modify, R.id.tv_modify)));
        nextStarted(LoginActivity.class);
        // Both the main screen and the profile screen are finishing, so after a change only the
        // login screen remains.
        assertTrue(index.isFinishing() && info.isFinishing());

        assertEquals("用户名或密码错误", refused("clerk", "123456"));
        // The stored password of user(2) has changed, and only the new password signs in.
        assertNotEquals("123456", user(2).get("password").getAsString());
        signIn("clerk", "new12345");
    }
}
