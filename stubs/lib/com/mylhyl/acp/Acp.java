// Stand-in for acp (com.mylhyl.acp): reports at once when every permission is held, otherwise asks for the
// missing ones through AcpActivity and reports its answer.
package com.mylhyl.acp;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

public class Acp {
    private static Acp instance;
    private Context context;
    private final Map<Integer, AcpListener> pending = new HashMap<>();
    private int nextId;

    public static synchronized Acp getInstance(Context context) {
        if (instance == null) {
            instance = new Acp();
        }
        Context app = context.getApplicationContext();
        instance.context = app != null ? app : context;
        return instance;
    }

    static synchronized Acp getInstance() {
        return instance;
    }

    /**
     * Missing permissions go straight to the system prompt, with no rationale dialog or settings
     * dialog shown, unlike acp.
     */
    public void request(AcpOptions options, AcpListener listener) {
        LinkedHashSet<String> missing = new LinkedHashSet<>();
        for (String permission : options.getPermissions()) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            if (listener != null) {
                listener.onGranted();
            }
            return;
        }
        int id = ++nextId;
        pending.put(id, listener);
        Intent intent = new Intent(context, AcpActivity.class);
        intent.putExtra(AcpActivity.EXTRA_ID, id);
        intent.putExtra(AcpActivity.EXTRA_PERMISSIONS, missing.toArray(new String[0]));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Called by AcpActivity with the permissions the user refused (empty when all were granted). */
    void onResult(int id, List<String> denied) {
        AcpListener listener = pending.remove(id);
        if (listener == null) {
            return;
        }
        if (denied.isEmpty()) {
            listener.onGranted();
        } else {
            listener.onDenied(new ArrayList<>(denied));
        }
    }
}
