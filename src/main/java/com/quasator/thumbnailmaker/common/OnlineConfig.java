/*
 * Holds remotely controlled switches for the app. Most values live in the private
 * SharedPreferences file sp_online_config. The package-private setters are fed by
 * OnlineConfigCallback when the response to fetchOnlineConfig arrives, and the public getters read
 * them with fixed defaults when a key was never written. Two switches are plain static fields
 * instead, so they return to their initial values on each process start and change only through
 * the network callbacks. Writes use apply(), which updates the in-memory preferences at once and
 * saves to disk in the background.
 */
package com.quasator.thumbnailmaker.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.quasator.thumbnailmaker.network.HostOverride;
import com.quasator.thumbnailmaker.util.DebugUtil;
import com.quasator.thumbnailmaker.util.VersionUtil;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class OnlineConfig {

    /**
     * Starts true in each process and stays so until the online config response carries
     * useCdnDownloadFeatured.
     */
    public static boolean useCdnDownloadFeatured = true;

    /**
     * False until CdnConfigCallback reads the CDN config; it is not persisted.
     */
    public static boolean analyseCdnEnabled;

    public static boolean isDriveTrafficEnabled() {
        // Defaults to false until a config response has set switch_drive_traffic.
        SharedPreferences sharedPreferences = MyApplication.getContext().getSharedPreferences("sp_online_config", Context.MODE_PRIVATE);
        return sharedPreferences .getBoolean("SP_KEY_SWITCH_DRIVE_TRAFFIC", false);
    }

    /**
     * Fire and forget: CdnConfigCallback ignores failures, which leaves the CDN flags at their
     * current values.
     */
    public static void fetchCdnConfig() {
        OkHttpClient okHttpClient = new OkHttpClient();
        Request.Builder builder = new Request.Builder();
        builder.url(HostOverride.url("https://dl.vendor.example/as/config/thumbnailmaker/cdn.json"));
        okHttpClient.newCall(builder.build()).enqueue(new CdnConfigCallback());
    }

    /**
     * Stores the raw integer from lucky_user_probability with no range check.
     */
    static void setLuckyUserProbability(int newAdSwitch) {
        Context context = MyApplication.getContext();
        SharedPreferences sharedPreferences = context.getSharedPreferences("sp_online_config", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("SP_KEY_LUCKY_USER_PROBABILITY", newAdSwitch);
        editor.apply();
    }


    //获取广告开关设置
    public static boolean isHideAd() {
        SharedPreferences sharedPreferences = MyApplication.getContext().getSharedPreferences("sp_online_config", Context.MODE_PRIVATE);
        // Defaults to true, so ads stay hidden until a response sets hide_ad_new to false.
        return sharedPreferences.getBoolean("SP_KEY_HIDE_AD", true);
    }

    //设置广告开关
    static void setHideAd(boolean hideAd) {
        SharedPreferences sharedPreferences = MyApplication.getContext().getSharedPreferences("sp_online_config", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("SP_KEY_HIDE_AD", hideAd);
        editor.apply();
    }

    static void setUpdateVersion(int uploadVersion) {
        SharedPreferences sharedPreferences = MyApplication.getContext().getSharedPreferences("sp_online_config", Context.MODE_PRIVATE);
        sharedPreferences.edit().putInt("SP_KEY_UPDATE_VERSION", uploadVersion).apply();
    }

    public static boolean isUpdateTypeEnabled() {
        SharedPreferences sharedPreferences = MyApplication.getContext().getSharedPreferences("sp_online_config", Context.MODE_PRIVATE);
        // Defaults to true when uploadType has never been received.
        return sharedPreferences.getBoolean("SP_KEY_UPDATE_TYPE", true);
    }

    /**
     * True only when a stored server version exists, is newer than the installed version code, and
     * the prompt has not yet been marked as shown.
     */
    public static boolean hasNewVersion() {
        SharedPreferences sharedPreferences = MyApplication.getContext().getSharedPreferences("sp_online_config", Context.MODE_PRIVATE);
        int sharedUpdateType = sharedPreferences.getInt("SP_KEY_UPDATE_VERSION", 0);
        //如果后台版本号为0，则不提示更新，或者小于等于当前版本也认为不用更新
        if (sharedUpdateType == 0 || sharedUpdateType <= VersionUtil.getVersionCode()) {
            return false;
        }
        // Example: stored 25, installed 24 and show flag false gives true; after
        // setUpdateVersionShow(true) it gives false until a higher version arrives and
        // OnlineConfigCallback clears the flag.
        return !sharedPreferences.getBoolean("SP_KEY_UPDATE_VERSION_SHOW", false);
    }

    public static boolean isUploadDiyImageEnabled() {
        SharedPreferences sharedPreferences = MyApplication.getContext().getSharedPreferences("sp_online_config", Context.MODE_PRIVATE);
        // Both the upload key and the uploadDIYImages key of the config response write this
        // preference.
        return sharedPreferences.getBoolean("SP_KEY_UPLOAD", false);
    }

    public static void setUpdateVersionShow(boolean show) {
        MyApplication.getContext()
                .getSharedPreferences("sp_online_config", Context.MODE_PRIVATE)
                .edit()
                .putBoolean("SP_KEY_UPDATE_VERSION_SHOW",show)
                .apply();
    }

    static void setUpdateType(boolean uploadType) {
        SharedPreferences sharedPreferences = MyApplication.getContext().getSharedPreferences("sp_online_config", Context.MODE_PRIVATE);
        sharedPreferences.edit().putBoolean("SP_KEY_UPDATE_TYPE", uploadType).apply();
    }

    public static boolean isRateToUnlockEnabled() {
        SharedPreferences sharedPreferences = MyApplication.getContext().getSharedPreferences("sp_online_config", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("SP_KEY_RATE_TO_UNLOCK_SWITCH", false);
    }

    public static boolean isUnsplashEnabled() {
        // When DebugUtil.isEnabled() is true, the stored switch is ignored and the method returns
        // true.
        if (DebugUtil.isEnabled()) {
            return true;
        }
        SharedPreferences sharedPreferences = MyApplication.getContext().getSharedPreferences("sp_online_config", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("SP_KEY_SWITCH_UNSPLASH", false);
    }

    /**
     * Sends the main config request and the CDN config request back to back; they run
     * independently, so their callbacks may finish in either order.
     */
    public static void fetchOnlineConfig() {
        OkHttpClient okHttpClient = new OkHttpClient();
        Request.Builder builder = new Request.Builder();
        builder.url(HostOverride.url("https://dl.vendor.example/as/config/thumbnailmaker/android.json?v=1882232"));
        okHttpClient.newCall(builder.build()).enqueue(new OnlineConfigCallback());
        fetchCdnConfig();
    }

    static void setRateToUnlockSwitch(boolean rateToUnlockSwitch) {
        Context context = MyApplication.getContext();
        SharedPreferences sharedPreferences = context.getSharedPreferences("sp_online_config", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("SP_KEY_RATE_TO_UNLOCK_SWITCH", rateToUnlockSwitch);
        editor.apply();
    }

    //模拟流量设置
    static void setDriveTrafficSwitch(boolean driveTrafficSwitch) {
        Context context = MyApplication.getContext();
        SharedPreferences sharedPreferences = context.getSharedPreferences("sp_online_config", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("SP_KEY_SWITCH_DRIVE_TRAFFIC", driveTrafficSwitch);
        editor.apply();
    }

    //unsplash 开关设置
    static void setUnsplashSwitch(boolean unsplashSwitch) {
        Context context = MyApplication.getContext();
        SharedPreferences sharedPreferences = context.getSharedPreferences("sp_online_config", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("SP_KEY_SWITCH_UNSPLASH", unsplashSwitch);
        editor.apply();
    }

    static void setUploadEnabled(boolean uploadDIYImages) {
        MyApplication.getContext()
                .getSharedPreferences("sp_online_config", Context.MODE_PRIVATE)
                .edit()
                .putBoolean("SP_KEY_UPLOAD", uploadDIYImages)
                .apply();
    }

}
