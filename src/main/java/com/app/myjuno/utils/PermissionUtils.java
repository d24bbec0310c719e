package com.app.myjuno.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Each check returns true when every permission it needs is already granted. Otherwise it asks
 * for the missing ones with its request code and returns false; the result then reaches the
 * activity's onRequestPermissionsResult.
 */
public class PermissionUtils {

    private static final int REQUEST_BLE = 1856;
    private static final int REQUEST_CAMERA_STORAGE = 1857;
    private static final int REQUEST_CAMERA = 1858;
    private static final int REQUEST_RECORD = 1859;

    /**
     * Bluetooth scan and connect from Android 12, location before it (BLE scans need it).
     */
    public static boolean isBlePermission(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return check(activity, REQUEST_BLE, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        }
        return check(activity, REQUEST_BLE, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * The camera plus read access to pictures: READ_MEDIA_IMAGES from Android 13, external
     * storage before it (with write access before Android 10).
     */
    public static boolean isCameraStoragePermission(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return check(activity, REQUEST_CAMERA_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return check(activity, REQUEST_CAMERA_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        return check(activity, REQUEST_CAMERA_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static boolean isCameraPermission(Activity activity) {
        return check(activity, REQUEST_CAMERA, Manifest.permission.CAMERA);
    }

    public static boolean isRecordPermission(Activity activity) {
        return check(activity, REQUEST_RECORD, Manifest.permission.RECORD_AUDIO);
    }

    private static boolean check(Activity activity, int requestCode, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
        return false;
    }
}
