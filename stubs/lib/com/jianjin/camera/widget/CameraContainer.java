// Stand-in for the jianjin camera library (com.jianjin.camera.widget.CameraContainer): there is no camera, so the view shows a notice and every picture request fails.
package com.jianjin.camera.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class CameraContainer extends FrameLayout {

    /** Outcome of takePicture. */
    public interface TakePictureListener {
        void onTakePictureSuccess(String path);

        void onTakePictureFailed(String message);
    }

    public CameraContainer(Context context) {
        this(context, null);
    }

    public CameraContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextView notice = new TextView(context);
        notice.setText("无法使用相机");
        addView(notice, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** No camera: always reports failure, never a picture. */
    public void takePicture(TakePictureListener listener) {
        listener.onTakePictureFailed("无法使用相机");
    }
}
