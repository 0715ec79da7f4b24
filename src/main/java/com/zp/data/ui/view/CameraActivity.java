/*
 * Camera screen: a tap on the shutter image asks CameraContainer for a photo. On success it
 * returns the file path to the caller and closes; on failure it shows the message and stays open
 * for another try.
 */
package com.zp.data.ui.view;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jianjin.camera.widget.CameraContainer;
import com.zp.data.R;
import com.zp.data.utils.T;

/**
 * 功    能：拍照，照片路径以 "path" 返回
 */
public class CameraActivity extends BaseAct {

    @BindView(R.id.camera_container)
    CameraContainer cameraContainer;
    @BindView(R.id.camera_tv_light)
    TextView flash;
    @BindView(R.id.camera_tv_switch)
    TextView mSwitch;
    @BindView(R.id.camera_iv_take)
    ImageView mTakePictureBtn;

    @Override
    public int setLayoutId() {
        return R.layout.activity_camera;
    }

    /**
     * Nothing to prepare here; all wiring is in initEvent().
     */
    @Override
    public void init() {
    }

    @Override
    public void initEvent() {
        mTakePictureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cameraContainer.takePicture(new CameraContainer.TakePictureListener() {
                    @Override
                    public void onTakePictureSuccess(String path) {
                        // Reaches the caller only if the caller started this screen for a result;
                        // read it with getStringExtra("path").
                        setResult(RESULT_OK, new Intent().putExtra("path", path));
                        finish();
                    }

                    @Override
                    public void onTakePictureFailed(String message) {
                        // The screen stays open, so the user can tap the shutter again.
                        T.showToast(message);
                    }
                });
            }
        });
    }
}
