/*
 * Robolectric tests that drive the launcher, the login screen and the main screen's tabs against a
 * local test server. The server is started fresh before each test and stopped after it. Each test
 * follows the app's own screen flow: startNext and nextStarted take the intent the app started
 * last, so their calls must match the order in which the app opens screens. MainActivity.token is
 * the shared static state the tests check: login sets it and logout clears it.
 */
package com.zp.data;

import static com.zp.data.TestSupport.click;
import static com.zp.data.TestSupport.idle;
import static com.zp.data.TestSupport.latestToast;
import static com.zp.data.TestSupport.nextStarted;
import static com.zp.data.TestSupport.setText;
import static com.zp.data.TestSupport.signIn;
import static com.zp.data.TestSupport.startNext;
import static com.zp.data.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zp.data.bean.WebExtraBean;
import com.zp.data.ui.fragment.MineFm;
import com.zp.data.ui.view.IndexAct;
import com.zp.data.ui.view.LoginActivity;
import com.zp.data.ui.view.WebAct;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Start and the main tabs, log in, log out. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * A new server on a free port, with the static caches of the click debouncer, OkGo and the
     * toast helper reset, so no earlier test's state leaks in.
     */
    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    /**
     * stopServer waits up to 5 s for requests still under way, so a late answer cannot reach the
     * next test.
     */
    @After
    public void tearDown() {
        TestSupport.stopServer();
    }

    @Test
    public void launcherLogsInAndTheTabsShowTheSignedInUsersData() {
        // With no token the launcher finishes at once and starts the login screen, which startNext
        // then builds.
        assertTrue(Robolectric.buildActivity(MainActivity.class).setup().get().isFinishing());
        LoginActivity login = startNext(LoginActivity.class);
        // The agreement link starts WebAct, whose WebExtraBean extra carries a URL built from the
        // server's base URL.
        click(login, R.id.tv_user);
        WebExtraBean agreement = (WebExtraBean) nextStarted(WebAct.class).getSerializableExtra(WebExtraBean.class.getName());
        assertEquals(TestSupport.server.baseUrl() + "/agreement.html", agreement.getUrl());
        setText(login, R.id.et_phone, "admin");
        setText(login, R.id.et_pwd, "123456");
        click(login, R.id.tv_login);
        // The login answer arrives on another thread, so waitFor keeps running the looper until
        // the login screen closes.
        waitFor(login::isFinishing);
        // The stored token keeps its "bearer " prefix.
        assertTrue(MainActivity.token.startsWith("bearer "));

        IndexAct main = startNext(IndexAct.class);
        RecyclerView notices = main.findViewById(R.id.rv_view);
        // The notice list fills asynchronously after the screen starts.
        waitFor(() -> notices.getAdapter().getItemCount() > 0);

        ViewPager pager = main.findViewById(R.id.id_view_pager);
        // The pager is zero-based, so the fourth bottom tab is page 3 and the second is page 1.
        click(main, R.id.id_index_bottom_4);
        assertEquals(3, pager.getCurrentItem());
        TextView name = mine(main).findViewById(R.id.tv_name);
        // The name comes from the profile request, so it is waited for rather than read at once.
        waitFor(() -> "张建国".contentEquals(name.getText()));
        click(main, R.id.id_index_bottom_2);
        assertEquals(1, pager.getCurrentItem());
    }

    /**
     * Returns the view of the first MineFm among the attached fragments and fails the test if
     * there is none.
     */
    private static View mine(IndexAct main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFm) {
                return f.getView();
            }
        }
        throw new AssertionError("no MineFm");
    }

    @Test
    public void wrongPasswordStaysOnLoginWithTheServersMessage() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        setText(login, R.id.et_phone, "admin");
        setText(login, R.id.et_pwd, "wrong");
        click(login, R.id.tv_login);
        // The toast text is the server's error message, and it appears only after the request
        // answers.
        waitFor(() -> "用户名或密码错误".equals(latestToast()));
        assertFalse(login.isFinishing());
        assertNull(MainActivity.token);
    }

    @Test
    public void emptyFieldsAreAskedForBeforeAnyRequest() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_login);
        assertEquals("请输入账号", latestToast());
        setText(login, R.id.et_phone, "admin");
        // The second empty-field toast would fall inside the toast helper's 1.5 s quiet window and
        // be dropped.
        TestSupport.allowNextToast();
        click(login, R.id.tv_login);
        assertEquals("请输入密码", latestToast());
        assertFalse(login.isFinishing());
    }

    @Test
    public void signedInUserGoesStraightToTheMainScreenAndLogoutReturnsToLogin() {
        IndexAct main = signIn("clerk", "123456");
        // With a token already set, the launcher opens the main screen instead of login, and
        // nextStarted asserts exactly that.
        Robolectric.buildActivity(MainActivity.class).setup();
        nextStarted(IndexAct.class);

        click(main, R.id.id_index_bottom_4);
        // The quit row on the Mine tab only shows a confirmation dialog, and logout happens on its
        // positive button.
        click(main, R.id.ll_quit_app);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the looper so the button's posted work, clearing the token and starting login,
        // takes effect.
        idle();
        nextStarted(LoginActivity.class);
        assertNull(MainActivity.token);
        assertTrue(main.isFinishing());
    }
}
