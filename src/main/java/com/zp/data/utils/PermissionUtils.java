/*
 * Requests groups of runtime permissions through the Acp library and relays the result to a
 * caller-supplied PermissionListener. Each of the four public methods builds its own AcpOptions
 * permission list and passes it to Acp, then forwards onGranted or onDenied unchanged. The
 * listener may be null, in which case the result is dropped. addLocationPermission also checks the
 * GPS provider first and only warns through T before requesting.
 */
package com.zp.data.utils;

import android.Manifest;
import android.content.Context;
import android.location.LocationManager;

import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;

import java.util.List;

public class PermissionUtils {

    /**
     * Callback for a permission request: onGranted when the whole set is granted, onDenied with
     * the permissions that were refused.
     */
    public interface PermissionListener {
        void onGranted();

        void onDenied(List<String> deniedPermissions);
    }


    /**
     * Asks for camera plus external storage read and write access.
     */
    public static void addWritePermission(Context context, final PermissionListener permissionListener) {
        // 使用内部类 AcpOptions.Builder 配置动态申请权限
        AcpOptions options = new AcpOptions.Builder()
                .setPermissions(Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .build();
        // Both callbacks check for a null listener, so callers may pass null when they only need
        // the system prompt.
        Acp.getInstance(context).request(options, new AcpListener() {
            @Override
            public void onGranted() {
                if (permissionListener != null) {
                    permissionListener.onGranted();
                }
            }

            @Override
            public void onDenied(List<String> permissions) {
                if (permissionListener != null) {
                    permissionListener.onDenied(permissions);
                }
            }
        });
    }

    /**
     * Asks for fine and coarse location, storage write and phone state access.
     */
    public static void addLocationPermission(Context context, final PermissionListener permissionListener) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // 判断GPS模块是否开启，未开启则提示
        if (!locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)) {
            T.showToast("未打开位置开关，可能导致定位失败或定位不准!");
        }
        // 使用内部类 AcpOptions.Builder 配置动态申请权限
        AcpOptions options = new AcpOptions.Builder()
                .setPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE)
                .build();
        Acp.getInstance(context).request(options, new AcpListener() {
            @Override
            public void onGranted() {
                if (permissionListener != null) {
                    permissionListener.onGranted();
                }
            }

            @Override
            public void onDenied(List<String> permissions) {
                if (permissionListener != null) {
                    permissionListener.onDenied(permissions);
                }
            }
        });
    }

    /**
     * Asks for the camera permission alone, for callers that do not need storage.
     */
    public static void addCamerPermission(Context context, final PermissionListener permissionListener) {


        // 使用内部类 AcpOptions.Builder 配置动态申请权限
        AcpOptions options = new AcpOptions.Builder()
                .setPermissions(Manifest.permission.CAMERA)
                .build();
        Acp.getInstance(context).request(options, new AcpListener() {
            @Override
            public void onGranted() {
                if (permissionListener != null) {
                    permissionListener.onGranted();
                }
            }

            @Override
            public void onDenied(List<String> permissions) {
                if (permissionListener != null) {
                    permissionListener.onDenied(permissions);
                }
            }
        });
    }

    /**
     * Asks for audio recording together with network, phone state and storage write access.
     */
    public static void addVoicePermission(Context context, final PermissionListener permissionListener) {


        // 使用内部类 AcpOptions.Builder 配置动态申请权限
        AcpOptions options = new AcpOptions.Builder()
                .setPermissions(Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.ACCESS_NETWORK_STATE,
                        Manifest.permission.INTERNET,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .build();
        Acp.getInstance(context).request(options, new AcpListener() {
            @Override
            public void onGranted() {
                if (permissionListener != null) {
                    permissionListener.onGranted();
                }
            }

            @Override
            public void onDenied(List<String> permissions) {
                if (permissionListener != null) {
                    permissionListener.onDenied(permissions);
                }
            }
        });
    }
}
