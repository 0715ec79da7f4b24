package com.zp.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.zp.data.client.Client;
import com.zp.data.server.StandInServer;
import com.zp.data.ui.view.IndexAct;
import com.zp.data.ui.view.LoginActivity;
import com.zp.data.utils.MyConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Shared set-up of the tests: the back end's stand-in, sign-in, the main looper, started screens. */
public final class TestSupport {

    public static StandInServer server;

    private TestSupport() {
    }

    /** A fresh stand-in on a free port (its start data), with the app pointed at it. Call from @Before. */
    public static StandInServer startServer() throws Exception {
        stopServer();
        server = StandInServer.start(0);
        MyConfig.URL = Client.URL = server.baseUrl();
        MyConfig.PORTAL = Client.PORTAL = server.baseUrl();
        allowNextToast();
        // ButterKnife ignores clicks until the looper runs after the last one, which may be an earlier test's.
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        return server;
    }

    /** T drops a toast shown within 1.5 s of the last one (which may come from an earlier test). */
    public static void allowNextToast() throws Exception {
        Field end = Class.forName("com.zp.data.utils.T").getDeclaredField("endTime");
        end.setAccessible(true);
        end.setLong(null, 0L);
    }

    /** Call from @After. */
    public static void stopServer() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /** Signs in on the login screen as a user would and returns the main screen it opens. */
    public static IndexAct signIn(String user, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        setText(login, R.id.et_phone, user);
        setText(login, R.id.et_pwd, password);
        click(login, R.id.tv_login);
        waitFor(login::isFinishing);
        return startNext(IndexAct.class);
    }

    public static void setText(Activity activity, int id, CharSequence text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks the view and lets the main looper run (ButterKnife's clicks re-enable on the looper). */
    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + id, view);
        assertTrue(view.performClick());
        idle();
    }

    /** Runs the main looper, moving its clock on a little. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Runs the main looper until the condition holds (requests answer on other threads); fails after 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        long deadline = System.nanoTime() + 10_000_000_000L;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting", System.nanoTime() < deadline);
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the requests that are under way answer. */
    public static void settle() {
        long until = System.nanoTime() + 300_000_000L;
        while (System.nanoTime() < until) {
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The next screen the app started, which must be of this class. */
    public static Intent nextStarted(Class<? extends Activity> cls) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Creates and resumes the next screen the app started, which must be of this class. */
    public static <T extends Activity> T startNext(Class<T> cls) {
        T activity = Robolectric.buildActivity(cls, nextStarted(cls)).setup().get();
        idle();
        return activity;
    }

    public static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Saves what the screen shows to target/screens/NAME.png. */
    public static File screenshot(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File out = new File("target/screens/" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return out;
    }
}
