package com.zp.data.account;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zp.data.R;
import com.zp.data.TestSupport;

import java.util.ArrayList;
import java.util.List;

/** Small helpers of the account/home/push tests. */
final class Ui {

    private Ui() {
    }

    /** The clickable cell (id_adapter_app_layout) of the app tile showing this name, or null. */
    static View tile(View root, String name) {
        if (root instanceof TextView && root.getVisibility() == View.VISIBLE && name.equals(((TextView) root).getText().toString())) {
            for (View v = root; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.getId() == R.id.id_adapter_app_layout) return v;
            }
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = tile(g.getChildAt(i), name);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The names of the app tiles under the view, in order. */
    static List<String> tileNames(View root) {
        List<String> names = new ArrayList<>();
        if (root.getId() == R.id.id_adapter_app_name_txt) names.add(((TextView) root).getText().toString());
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) names.addAll(tileNames(g.getChildAt(i)));
        }
        return names;
    }

    static JsonObject user(int id) {
        return TestSupport.server.store("users").get(id);
    }

    /** The last code the stand-in "sent" to the phone. */
    static String lastCode(String phone) {
        String code = null;
        for (JsonObject c : TestSupport.server.store("verificationcodes").list()) {
            if (c.get("mobile").getAsString().equals(phone)) code = c.get("code").getAsString();
        }
        return code;
    }
}
