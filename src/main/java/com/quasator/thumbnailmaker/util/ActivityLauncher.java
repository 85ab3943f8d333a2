package com.quasator.thumbnailmaker.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Storage permission checks. A failed check asks for the permissions on the UI thread under
 * request code 10, the code ResourceDownloadActivity answers.
 */
public class ActivityLauncher {
    private static final ActivityLauncher instance = new ActivityLauncher();

    private static final String[] STORAGE_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static ActivityLauncher getInstance() {
        return instance;
    }

    public boolean hasStoragePermission(Activity activity) {
        for (String permission : STORAGE_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns true when storage may be used. Otherwise the request is posted and this returns
     * false at once.
     */
    public boolean check(Activity activity) {
        if (hasStoragePermission(activity)) {
            return true;
        }
        activity.runOnUiThread(new ActivityRunnable(activity));
        return false;
    }

    static void requestStoragePermission(Activity activity) {
        ActivityCompat.requestPermissions(activity, STORAGE_PERMISSIONS, 10);
    }

    private ActivityLauncher() {
    }
}
