/*
 * Robolectric tests for the version-update dialog, shown both on start and from the about screen,
 * and for the list of function introductions. release() edits the server's appversion records in
 * place, so a test can change the version the app sees between steps without restarting anything.
 * dialogAfter clears Robolectric's record of dialogs before running an action, so only a dialog
 * raised by that action counts. The version check answers on another thread, which is why each
 * test waits for the dialog or settles before asserting.
 */
package com.zp.data.account;

import static com.zp.data.TestSupport.click;
import static com.zp.data.TestSupport.idle;
import static com.zp.data.TestSupport.nextStarted;
import static com.zp.data.TestSupport.server;
import static com.zp.data.TestSupport.settle;
import static com.zp.data.TestSupport.signIn;
import static com.zp.data.TestSupport.startNext;
import static com.zp.data.TestSupport.startServer;
import static com.zp.data.TestSupport.stopServer;
import static com.zp.data.TestSupport.texts;
import static com.zp.data.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zp.data.MyApplication;
import com.zp.data.R;
import com.zp.data.TestSupport;
import com.zp.data.ui.fragment.MineFm;
import com.zp.data.ui.view.AboutActivity;
import com.zp.data.ui.view.AboutFunctionIntrcAct;
import com.zp.data.ui.view.IndexAct;
import com.zp.data.ui.view.WebAct;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Update check (on start and in 关于), function introductions. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    @Before
    public void setUp() throws Exception {
        startServer();
    }

    @After
    public void tearDown() {
        stopServer();
    }

    /** Makes the stand-in's current version this one (id 2 is 1.1.0 in its data). */
    private static void release(String upgradeType) {
        // Clears every current flag first, so id 2 ends up as the only current record.
        for (JsonObject v : server.store("appversion").list()) v.addProperty("current", false);
        JsonObject v = server.store("appversion").get(2);
        v.addProperty("current", true);
        v.addProperty("upgradeType", upgradeType);
    }

    /**
     * Opens the about screen from the Mine tab's about row, found inside MineFm's view, and waits
     * for its first answers.
     */
    private static AboutActivity openAbout(IndexAct index) {
        click(index, R.id.id_index_bottom_4);
        TestSupport.tap(TestSupport.fragment(index, MineFm.class).getView().findViewById(R.id.rl_about_xzt));
        return startNext(AboutActivity.class);
    }

    private static AlertDialog dialogAfter(Runnable action) {
        // Without the reset, an older dialog would satisfy the wait immediately.
        ShadowAlertDialog.reset();
        action.run();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void startShowsTheUpdateDialogOnlyWhenTheServerVersionDiffers() {
        // Nothing is released here, so the server's current version is the app's own and no dialog
        // should appear even after settle.
        ShadowAlertDialog.reset();
        IndexAct same = signIn("admin", "123456");
        settle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // Closes this main screen before the second sign-in opens a new one.
        same.finish();

        release("NORMAL");
        AlertDialog dialog = dialogAfter(() -> signIn("admin", "123456"));
        assertEquals("v1.1.0", ((TextView) dialog.findViewById(R.id.tv_version)).getText().toString());
        assertEquals("优化通知公告与办事体验。", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        // Confirming starts an ACTION_VIEW intent for the download page under the server's base
        // URL.
        TestSupport.tap(dialog.findViewById(R.id.tv_confirm));
        Intent view = shadowOf(MyApplication.getInstance()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(server.baseUrl() + "/h5/download.html", view.getDataString());
    }

    @Test
    public void updateKindFollowsUpgradeType() {
        IndexAct index = signIn("admin", "123456");
        AboutActivity about = openAbout(index);
        release("NORMAL");
        // Under NORMAL the cancel button is visible and only dismisses the dialog, leaving the
        // about screen open.
        AlertDialog normal = dialogAfter(() -> click(about, R.id.rl_version_update));
        assertEquals(View.VISIBLE, normal.findViewById(R.id.tv_cancel).getVisibility());
        TestSupport.tap(normal.findViewById(R.id.tv_cancel));
        assertFalse(normal.isShowing());
        assertFalse(about.isFinishing());

        release("FORCE");
        AlertDialog force = dialogAfter(() -> click(about, R.id.rl_version_update));
        assertEquals(View.GONE, force.findViewById(R.id.tv_cancel).getVisibility());
        // Under FORCE there is no cancel button, so cancel() here plays the back key, which
        // finishes the about screen.
        force.cancel();
        idle();
        assertTrue(about.isFinishing());

        // On start a forced update cannot be put off: declining closes the main screen.
        IndexAct[] started = new IndexAct[1];
        AlertDialog onStart = dialogAfter(() -> started[0] = signIn("admin", "123456"));
        // Robolectric's shadow exposes whether the dialog can be dismissed by back or an outside
        // touch.
        assertFalse(shadowOf(onStart).isCancelable());
        TestSupport.tap(onStart.findViewById(R.id.tv_cancel));
        assertTrue(started[0].isFinishing());
    }

    @Test
    public void functionIntroductionsListTheVersionsAndOpenTheirPage() {
        AboutActivity about = openAbout(signIn("admin", "123456"));
        click(about, R.id.rl_function_introduce);
        AboutFunctionIntrcAct list = startNext(AboutFunctionIntrcAct.class);
        RecyclerView recy = list.findViewById(R.id.id_about_func_intrc_recy);
        // Waits for all four versions, then settle lets the rows bind their text.
        waitFor(() -> recy.getAdapter().getItemCount() == 4);
        settle();
        String shown = texts(recy);
        // Newest first: v1.1.0 must come before v1.0.0, and v1.0.0 before v0.9.5, in the joined
        // row text, which also serves as the failure message.
        assertTrue(shown, shown.indexOf("v1.1.0") < shown.indexOf("v1.0.0") && shown.indexOf("v1.0.0") < shown.indexOf("v0.9.5"));

        // The first row is v1.1.0, id 2 in the server data, so the page URL carries id=2.
        TestSupport.tap(recy.getChildAt(0));
        Intent web = nextStarted(WebAct.class);
        // The URL holds the token without its "bearer " prefix.
        String token = MyApplication.getInstance().getToken().replace("bearer ", "");
        WebAct page = org.robolectric.Robolectric.buildActivity(WebAct.class, web).setup().get();
        // The WebView is the second child of the id_web container.
        WebView webView = (WebView) ((ViewGroup) page.findViewById(R.id.id_web)).getChildAt(1);
        assertEquals(server.baseUrl() + "/h5/appUpdate.html?id=2&token=" + token, shadowOf(webView).getLastLoadedUrl());
    }
}
