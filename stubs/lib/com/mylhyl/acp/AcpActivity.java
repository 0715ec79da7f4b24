// Stand-in for acp (com.mylhyl.acp): invisible activity that shows the system permission prompt and hands
// the answer back to Acp. Declare it in the manifest with a translucent, no-title theme.
package com.mylhyl.acp;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;

public class AcpActivity extends Activity implements ActivityCompat.OnRequestPermissionsResultCallback {
    static final String EXTRA_ID = "acp_id";
    static final String EXTRA_PERMISSIONS = "acp_permissions";
    private static final int REQUEST_CODE = 0x5a;

    private int id;
    private String[] permissions;
    private boolean reported;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        id = getIntent().getIntExtra(EXTRA_ID, 0);
        permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        if (permissions == null) {
            permissions = new String[0];
        }
        if (savedInstanceState == null) {
            ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] names, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, names, grantResults);
        if (requestCode != REQUEST_CODE) {
            return;
        }
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(names[i]);
            }
        }
        // An interrupted request comes back empty: count everything asked for as refused.
        if (names.length == 0) {
            for (String permission : permissions) {
                denied.add(permission);
            }
        }
        report(denied);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!reported && isFinishing()) {
            List<String> denied = new ArrayList<>();
            for (String permission : permissions) {
                denied.add(permission);
            }
            report(denied);
        }
    }

    private void report(List<String> denied) {
        reported = true;
        Acp acp = Acp.getInstance();
        if (acp != null) {
            acp.onResult(id, denied);
        }
    }
}
