package com.zp.data.utils;

import android.os.Environment;

import java.io.File;

public class FileUtils {

    /** The public camera folder (DCIM/Camera), created if missing, so saved images show in the gallery. */
    public static String getCameraFile() {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
