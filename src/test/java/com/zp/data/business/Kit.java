package com.zp.data.business;

import static com.zp.data.TestSupport.click;
import static com.zp.data.TestSupport.idle;
import static com.zp.data.TestSupport.setText;
import static com.zp.data.TestSupport.startNext;
import static com.zp.data.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zp.data.R;
import com.zp.data.TestSupport;
import com.zp.data.ui.view.BussinessCommissionActivity;
import com.zp.data.ui.view.BussinessIdActivity;
import com.zp.data.ui.view.BussinessIdVerifyActivity;
import com.zp.data.ui.view.IndexAct;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Steps the business tests share: sign-in with the camera allowed, lists, dialogs, photos, store reads. */
final class Kit {
    /** People of data-business.json (the persons collection). */
    static final String FATHER = "110101198503150013";
    static final String MOTHER = "110101198806220007";
    static final String LI_FUSHENG = "110101194201010017";
    static final String CHEN_GUOHUA = "110101195004120019";
    static final String WU_JING = "110101199003030001";
    static final String ZHOU_QIANG = "110101197511200012";

    private Kit() {
    }

    /** Starts the stand-in and signs in; the camera and storage are allowed. */
    static IndexAct signIn(String user) throws Exception {
        TestSupport.startServer();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return TestSupport.signIn(user, "123456");
    }

    /** Adds a person of 红星村 to the stand-in's population (PersonApi's persons). */
    static void addPerson(String name, String idCard) {
        JsonObject base = new JsonObject();
        base.addProperty("xm", name);
        base.addProperty("sfzh", idCard);
        base.addProperty("hjdz", "5");
        base.addProperty("lxdh", "13900000299");
        JsonObject data = new JsonObject();
        data.add("81", base);
        JsonObject p = new JsonObject();
        p.add("data", data);
        TestSupport.server.store("persons").add(p);
    }

    /** The fragment of this class on the main screen, after tapping its tab. */
    static <T extends Fragment> T tab(IndexAct index, int tabId, Class<T> cls) {
        click(index, tabId);
        for (Fragment f : index.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** Clicks a view that is not looked up on an activity (fragment, row) and lets the looper run. */
    static void tap(View view) {
        assertTrue(view.performClick());
        idle();
    }

    static List<JsonObject> works() {
        return TestSupport.server.store("work").list();
    }

    static JsonObject lastWork() {
        List<JsonObject> all = works();
        return all.get(all.size() - 1);
    }

    /** The form of one service, reached as users do: 代办 list → applicant's ID card → 身份确认 → 开始办理. */
    static Activity form(String service, String idCard, Class<? extends Activity> formClass) {
        Activity verify = verify(service, idCard);
        click(verify, R.id.tv_start);
        return startNext(formClass);
    }

    /** 身份确认 of the applicant, filled from the look-up. */
    static Activity verify(String service, String idCard) {
        Activity types = Robolectric.buildActivity(BussinessCommissionActivity.class).setup().get();
        RecyclerView list = types.findViewById(R.id.id_bussiness_commission_recy);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        clickRow(list, service);
        Activity id = startNext(BussinessIdActivity.class);
        setText(id, R.id.tv_id, idCard);
        click(id, R.id.tv_search);
        waitFor(() -> peekStarted() != null);
        Activity verify = startNext(BussinessIdVerifyActivity.class);
        waitFor(() -> TestSupport.text(verify, R.id.tv_name).length() > 0);
        return verify;
    }

    static Intent peekStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    /** Lays the list out and clicks the row showing this text. */
    static void clickRow(RecyclerView list, String text) {
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (find(row, text) != null) {
                row.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** Row i of the list, laid out. */
    static View row(RecyclerView list, int i) {
        layout(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
        assertNotNull("no row " + i, holder);
        return holder.itemView;
    }

    static void layout(RecyclerView list) {
        idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, Math.max(list.getMeasuredHeight(), 4000));
    }

    /** The first view under root showing exactly this text. */
    static TextView find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = find(((ViewGroup) root).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Picks item i of the bottom list that is showing. */
    static void pickFromList(int i) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = findList(dialog.getWindow().getDecorView());
        assertNotNull(list);
        list.performItemClick(list.getChildCount() > i ? list.getChildAt(i) : null, i, i);
        idle();
    }

    private static ListView findList(View root) {
        if (root instanceof ListView) return (ListView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                ListView l = findList(((ViewGroup) root).getChildAt(i));
                if (l != null) return l;
            }
        }
        return null;
    }

    /** Opens the address picker of the form and confirms its first entries. */
    static void pickAddress(Activity form, int rowId) {
        click(form, rowId);
        TextView ok = find(form.getWindow().getDecorView(), "确定");
        assertNotNull("picker not shown", ok);
        ok.performClick();
        idle();
    }

    /** A photo slot: its add icon, 相册 in the chooser, a picture picked there, then the upload into its grid. */
    static void photo(Activity form, int addIconId, int gridId) throws Exception {
        RecyclerView grid = form.findViewById(gridId);
        int before = grid.getAdapter().getItemCount();
        click(form, addIconId);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_a).performClick();
        idle();
        Intent pick = shadowOf(form).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
        waitFor(() -> grid.getAdapter().getItemCount() == before + 1);
    }

    static String dialogMessage() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        return d == null ? null : shadowOf(d).getMessage().toString();
    }

    /** Taps the bank-card tile: no camera in the OCR screen, so its 相册 gives the card's picture; recognition is not available. */
    static void bankCard(Activity form) throws Exception {
        click(form, R.id.iv_d);
        Intent ocr = shadowOf(form).getNextStartedActivity();
        Activity camera = Robolectric.buildActivity(com.baidu.ocr.ui.camera.CameraActivity.class, ocr).setup().get();
        tap(find(camera.getWindow().getDecorView(), "相册"));
        Intent pick = shadowOf(camera).getNextStartedActivity();
        shadowOf(camera).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
        assertTrue(camera.isFinishing());
        shadowOf(form).receiveResult(ocr, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        waitFor(() -> form.findViewById(R.id.iv_del_bank).getVisibility() == View.VISIBLE);
    }

    static File picture() throws Exception {
        File f = File.createTempFile("photo", ".jpg", RuntimeEnvironment.getApplication().getCacheDir());
        write(f);
        return f;
    }

    private static void write(File f) throws Exception {
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
    }

    /** A valid ID card number of someone born on this day. */
    static String idBornOn(Date day) {
        String s17 = "110101" + new SimpleDateFormat("yyyyMMdd").format(day) + "002";
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (s17.charAt(i) - '0') * w[i];
        return s17 + "10X98765432".charAt(sum % 11);
    }
}
