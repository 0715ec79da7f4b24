// Stand-in for Baidu OCR UI (com.baidu.ocr.ui.camera.CameraActivity): there is no camera, so it shows a notice and returns RESULT_CANCELED with no data.
package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class CameraActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView notice = new TextView(this);
        notice.setGravity(Gravity.CENTER);
        notice.setText("无法使用相机，请返回后手动填写");
        setContentView(notice);
        setResult(RESULT_CANCELED);
    }
}
