/*
 * Tests push handling under Robolectric: alias and vendor-token registration at sign-in, the JPush
 * notification-opened broadcast, and the OPPO/XIAOMI and Vivo entry activities. Build.BRAND is
 * swapped through reflection to choose the vendor branch. setUp and tearDown save and restore it
 * together with HuaweiPushReceiver.HuaweiToken, so one test's vendor does not carry into the next.
 * routed maps a msgType from 1 to 5 onto TARGETS and checks the started intent's id and its
 * new-task flag.
 */
package com.zp.data.account;

import static com.zp.data.TestSupport.idle;
import static com.zp.data.TestSupport.nextStarted;
import static com.zp.data.TestSupport.settle;
import static com.zp.data.TestSupport.signIn;
import static com.zp.data.TestSupport.startServer;
import static com.zp.data.TestSupport.stopServer;
import static com.zp.data.TestSupport.waitFor;
import static com.zp.data.account.Ui.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;

import com.zp.data.MyApplication;
import com.zp.data.TestSupport;
import com.zp.data.push.HuaweiPushReceiver;
import com.zp.data.ui.view.IndexAct;
import com.zp.data.ui.view.LoginActivity;
import com.zp.data.ui.view.ManagementApprovalAct;
import com.zp.data.ui.view.NotifyDetailActivity;
import com.zp.data.ui.view.OppoInternalActivity;
import com.zp.data.ui.view.StudyListActivity;
import com.zp.data.ui.view.VivoInternalActivity;
import com.zp.data.ui.view.task.SupervisionTaskActivity;
import com.xiaomi.mipush.sdk.MiPushMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

/** Push registration on start, a JPush notification opened, a vendor notification opened. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * Indexed by msgType minus one: type 1 opens ManagementApprovalAct and type 5 opens
     * SupervisionTaskActivity.
     */
    private static final Class<?>[] TARGETS = {ManagementApprovalAct.class, NotifyDetailActivity.class, IndexAct.class,
            StudyListActivity.class, SupervisionTaskActivity.class};

    /**
     * Build.BRAND as it was before the test, put back in tearDown.
     */
    private String brand;

    @Before
    public void setUp() throws Exception {
        brand = Build.BRAND;
        startServer();
    }

    @After
    public void tearDown() {
        brand(brand);
        // The token is static, so it is cleared here before it can reach a later test.
        HuaweiPushReceiver.HuaweiToken = "";
        stopServer();
    }

    private static void brand(String brand) {
        // BRAND is a static final field of Build, so it is set through Robolectric's
        // ReflectionHelpers.
        ReflectionHelpers.setStaticField(Build.class, "BRAND", brand);
    }

    /** The user taps a JPush notification carrying this extra. */
    private static void openJPush(String extra) {
        MyApplication app = MyApplication.getInstance();
        // The broadcast is limited to the app's own package and carries the JSON payload under the
        // JPush extra key; idle() then lets its handling run.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").setPackage(app.getPackageName())
                .putExtra("cn.jpush.android.EXTRA", extra));
        idle();
    }

    /** Checks that the screen of msgType type (1–5) was started with the id. */
    private static Intent routed(int type, int id) {
        // Type 2, for example, reads TARGETS[1]; a type outside 1–5 throws
        // ArrayIndexOutOfBoundsException.
        Intent intent = nextStarted(TARGETS[type - 1].asSubclass(Activity.class));
        assertEquals(id, intent.getIntExtra("id", -1));
        // Starting from a receiver or a non-activity context needs FLAG_ACTIVITY_NEW_TASK, so
        // every routed intent must carry it.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        return intent;
    }

    @Test
    public void startSetsTheAliasAndReportsTheVendorToken() {
        // Clearing the log first means the setAlias line found below comes from this sign-in.
        ShadowLog.clear();
        signIn("admin", "123456");
        // The alias in the log must be 1, the id of admin's user record.
        waitFor(() -> ShadowLog.getLogsForTag("JPushInterface").stream().anyMatch(l -> l.msg.startsWith("setAlias(0): 1 ")));
        settle();
        // With the default brand, no vendor token is reported for user 1.
        assertFalse(user(1).has("deviceToken"));

        // As HUAWEI, the token held in HuaweiPushReceiver is reported with the brand in clerk's
        // record.
        brand("HUAWEI");
        HuaweiPushReceiver.HuaweiToken = "hw-token-2";
        signIn("clerk", "123456");
        waitFor(() -> user(2).has("deviceToken"));
        assertEquals("HUAWEI", user(2).get("device").getAsString());
        assertEquals("hw-token-2", user(2).get("deviceToken").getAsString());
    }

    @Test
    public void jpushNotificationOpensTheScreenOfItsType() {
        signIn("admin", "123456");
        for (int type = 1; type <= 5; type++) {
            // Ids 11 to 15 differ per type, so each routed check can tell the types apart.
            openJPush("{\"msgType\":\"" + type + "\",\"id\":\"" + (10 + type) + "\",\"permission\":\"1\"}");
            Intent intent = routed(type, 10 + type);
            // Type 3 opens the main screen, on page 1.
            if (type == 3) assertEquals(1, intent.getIntExtra("page", -1));
            // Only type 5 is checked for the permission value being passed on.
            if (type == 5) assertEquals("1", intent.getStringExtra("permission"));
        }
        // A notification without an id opens nothing.
        openJPush("{\"msgType\":\"2\"}");
        // A payload with a type but no id starts no activity.
        assertNull(shadowOf(MyApplication.getInstance()).getNextStartedActivity());
    }

    @Test
    public void notificationWhileSignedOutGoesToLogin() {
        // While signed out, the JPush broadcast and both vendor activities all lead to
        // LoginActivity.
        openJPush("{\"msgType\":\"2\",\"id\":\"1\"}");
        nextStarted(LoginActivity.class);
        brand("OPPO");
        Robolectric.buildActivity(OppoInternalActivity.class, new Intent().putExtra("msgType", "2").putExtra("id", "1")).setup();
        nextStarted(LoginActivity.class);
        // Vivo's id is given as an int extra, while OPPO's is a string.
        Robolectric.buildActivity(VivoInternalActivity.class, new Intent().putExtra("msgType", "2").putExtra("id", 1)).setup();
        nextStarted(LoginActivity.class);
    }

    @Test
    public void vendorNotificationsRouteLikeJPush() {
        signIn("admin", "123456");
        brand("OPPO");
        // OPPO delivers the type and id as string extras to OppoInternalActivity, which routes
        // them and then finishes.
        Activity oppo = Robolectric.buildActivity(OppoInternalActivity.class,
                new Intent().putExtra("msgType", "2").putExtra("id", "7")).setup().get();
        routed(2, 7);
        assertTrue(oppo.isFinishing());
        // An OPPO message without an id opens its screen with id 0.
        Robolectric.buildActivity(OppoInternalActivity.class, new Intent().putExtra("msgType", "4")).setup();
        routed(4, 0);

        brand("XIAOMI");
        // As XIAOMI, OppoInternalActivity reads a MiPushMessage under key_message instead of plain
        // extras, with the same type and id keys.
        MiPushMessage message = new MiPushMessage();
        message.getExtra().put("msgType", "1");
        message.getExtra().put("id", "9");
        Activity mi = Robolectric.buildActivity(OppoInternalActivity.class, new Intent().putExtra("key_message", message)).setup().get();
        routed(1, 9);
        assertTrue(mi.isFinishing());

        Activity vivo = Robolectric.buildActivity(VivoInternalActivity.class,
                new Intent().putExtra("msgType", "5").putExtra("id", 3).putExtra("permission", "2")).setup().get();
        // Vivo passes the permission extra through to the type-5 screen.
        assertEquals("2", routed(5, 3).getStringExtra("permission"));
        assertTrue(vivo.isFinishing());
    }
}
