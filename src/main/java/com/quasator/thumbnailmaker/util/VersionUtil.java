/*
 * Reads the installed versionCode through the application-wide context from MyApplication, so
 * callers need no Context of their own.
 */
package com.quasator.thumbnailmaker.util;

import android.content.Context;
import android.content.pm.PackageManager;

import com.quasator.thumbnailmaker.common.MyApplication;

public class VersionUtil {

    /**
     * The app's versionCode, or 0 when the package cannot be read.
     */
    public static int getVersionCode() {
        Context context = MyApplication.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
