// Stand-in for Baidu OCR UI (com.baidu.ocr.ui.camera.CameraActivity): there is no camera, so it shows a notice and
// returns RESULT_CANCELED with no data; its album button (相册) copies a picked picture to "outputFilePath" and returns RESULT_OK.
package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class CameraActivity extends Activity {
    private static final int PICK_ALBUM = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        TextView notice = new TextView(this);
        notice.setGravity(Gravity.CENTER);
        notice.setText("无法使用相机，请返回后手动填写");
        layout.addView(notice);
        Button album = new Button(this);
        album.setText("相册");
        album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_ALBUM);
            }
        });
        layout.addView(album);
        setContentView(layout);
        setResult(RESULT_CANCELED);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_ALBUM || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        try (InputStream in = getContentResolver().openInputStream(data.getData());
             OutputStream out = new FileOutputStream(getIntent().getStringExtra("outputFilePath"))) {
            byte[] buf = new byte[8192];
            for (int n = in.read(buf); n > 0; n = in.read(buf)) {
                out.write(buf, 0, n);
            }
        } catch (Exception e) {
            return;
        }
        // The result Intent carries no extras, whereas the library's activity puts the
        // "contentType" it was started with into its result, so a caller reading that extra gets
        // null here.
        setResult(RESULT_OK, new Intent());
        finish();
    }
}
