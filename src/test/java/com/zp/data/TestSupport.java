package com.zp.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zp.data.client.Client;
import com.zp.data.server.StandInServer;
import com.zp.data.ui.view.IndexAct;
import com.zp.data.ui.view.LoginActivity;
import com.zp.data.utils.MyConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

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
        // OkGo's response cache (FIRST_CACHE_THEN_REQUEST) would hand an earlier test's answers first.
        Field cache = Class.forName("com.lzy.okgo.request.base.Request").getDeclaredField("CACHE");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        // AddressCheckUtils keeps the city tree of the first screen that asked for it (an empty one if that
        // request never answered), and the picker built on that screen.
        for (String name : new String[]{"provinces", "cities", "areas", "pickerAddr"}) {
            Field f = Class.forName("com.zp.data.utils.AddressCheckUtils").getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, null);
        }
        return server;
    }

    /** T drops a toast shown within 1.5 s of the last one (which may come from an earlier test). */
    public static void allowNextToast() throws Exception {
        Field end = Class.forName("com.zp.data.utils.T").getDeclaredField("endTime");
        end.setAccessible(true);
        end.setLong(null, 0L);
    }

    /** Call from @After. Lets the requests under way answer first (no late answer reaches the next test). */
    public static void stopServer() {
        if (server != null) {
            long deadline = System.nanoTime() + 5_000_000_000L;
            while (calls() > 0 && System.nanoTime() < deadline) {
                pause();
            }
            idle();
            server.stop();
            server = null;
        }
    }

    /** Signs in on the login screen as a user would and returns the main screen it opens. */
    public static IndexAct signIn(String user, String password) {
        logIn(user, password);
        return startNext(IndexAct.class);
    }

    /** Signs in on the login screen as a user would; returns once the login screen has closed. */
    public static void logIn(String user, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        setText(login, R.id.et_phone, user);
        setText(login, R.id.et_pwd, password);
        click(login, R.id.tv_login);
        waitFor(login::isFinishing);
    }

    public static void setText(Activity activity, int id, CharSequence text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of the view of this id inside root. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Every text the view and its visible children show, joined by "|". */
    public static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) sb.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), sb);
        }
    }

    /** The first view below root that shows exactly this text, or null. */
    public static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = withText(g.getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** The picker wheels below the view, in order. */
    public static List<NumberPicker> wheels(View view) {
        List<NumberPicker> out = new ArrayList<>();
        wheels(view, out);
        return out;
    }

    private static void wheels(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) out.add((NumberPicker) v);
        else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) wheels(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** The screen's (first) fragment of this class. */
    public static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    public static RecyclerView rv(Activity activity, int id) {
        return (RecyclerView) activity.findViewById(id);
    }

    public static RecyclerView rv(View root, int id) {
        return (RecyclerView) root.findViewById(id);
    }

    /** The stand-in's record of that collection with this id. */
    public static JsonObject record(String store, int id) {
        return server.store(store).get(id);
    }

    /** Clicks the view and lets the main looper run (ButterKnife's clicks re-enable on the looper). */
    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + id, view);
        assertTrue(view.performClick());
        idle();
    }

    /** Clicks the view of this id inside root (not only an activity's first view of an id) and runs the looper. */
    public static void click(View root, int id) {
        View view = root.findViewById(id);
        assertNotNull("no view " + id, view);
        tap(view);
    }

    /** Clicks the view and runs the looper. */
    public static void tap(View view) {
        assertTrue("not clickable: " + view, view.performClick());
        idle();
    }

    /** The user comes back to the screen from the one above it (pause, then resume). */
    public static void comeBack(Activity activity) {
        Instrumentation i = ReflectionHelpers.getField(activity, "mInstrumentation");
        i.callActivityOnPause(activity);
        i.callActivityOnResume(activity);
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
            pause();
        }
    }

    /** Runs the main looper until every request under way has answered and the app has handled the answer. */
    public static void answered() {
        long deadline = System.nanoTime() + 10_000_000_000L;
        do {
            while (calls() > 0) {
                assertTrue("timed out waiting for the answers", System.nanoTime() < deadline);
                pause();
                idle();
            }
            idle();
        } while (calls() > 0);
    }

    /** The requests sent and not yet answered. */
    private static int calls() {
        try {
            Field client = Class.forName("com.lzy.okgo.request.base.Request").getDeclaredField("CLIENT");
            client.setAccessible(true);
            Dispatcher d = ((OkHttpClient) client.get(null)).dispatcher();
            return d.runningCallsCount() + d.queuedCallsCount();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void pause() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets the requests that are under way answer: runs the looper ~0.3 s, then until every answer is handled. */
    public static void settle() {
        long until = System.nanoTime() + 300_000_000L;
        while (System.nanoTime() < until) {
            idle();
            pause();
        }
        answered();
    }

    /** The next screen the app started, which must be of this class. */
    public static Intent nextStarted(Class<? extends Activity> cls) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Creates and resumes the next screen the app started, which must be of this class; waits for its first answers. */
    public static <T extends Activity> T startNext(Class<T> cls) {
        T activity = Robolectric.buildActivity(cls, nextStarted(cls)).setup().get();
        answered();
        return activity;
    }

    public static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Runs the action and returns the toast it leads to (T's 1.5 s quiet window is cleared first). */
    public static String toastOf(Runnable action) {
        try {
            allowNextToast();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        ShadowToast.reset();
        action.run();
        waitFor(() -> ShadowToast.shownToastCount() > 0);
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
