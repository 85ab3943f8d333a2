/*
 * Opens one private SharedPreferences file and a single shared Editor when the class is first
 * loaded, and exposes both as static fields.
 */
package com.quasator.thumbnailmaker.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.quasator.thumbnailmaker.common.MyApplication;

/**
 * App's SharePreference Manager
 */
public class AppPreferences {

    private static final AppPreferences instance = new AppPreferences();

    public static final SharedPreferences preferences;
    public static final SharedPreferences.Editor editor;

    static {
        // This runs in the static initializer, so MyApplication.getContext() must already return a
        // context before any code touches this class.
        preferences = MyApplication.getContext().getSharedPreferences("thumbnail maker", Context.MODE_PRIVATE);

        editor = preferences.edit();
    }

    private AppPreferences() {
    }

}
