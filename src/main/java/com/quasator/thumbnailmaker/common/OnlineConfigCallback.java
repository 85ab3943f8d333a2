/*
 * Applies the main online config response to OnlineConfig. Each known key that is present is
 * written through the matching setter or static field, and keys that are absent leave the stored
 * value unchanged. Failed requests are ignored, so the app keeps its last saved settings.
 */
package com.quasator.thumbnailmaker.common;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

final class OnlineConfigCallback implements Callback {
    @Override
    public void onFailure(Call call, IOException e) {
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String str = response.body().string();
        // Keys are applied in order. A value of the wrong type throws JSONException at that key,
        // so the keys after it are skipped while the earlier ones stay saved.
        try {
            JSONObject json = new JSONObject(str);
            if (json.has("version")) {
                String version = json.getString("version");
            }
            if (json.has("switch_rate_to_unlock")) {
                boolean rateToUnlockSwitch = json.getBoolean("switch_rate_to_unlock");
                OnlineConfig.setRateToUnlockSwitch(rateToUnlockSwitch);
            }
            if (json.has("hide_ad_new")) {
                boolean adSwitch = json.getBoolean("hide_ad_new");
                OnlineConfig.setHideAd(adSwitch);
            }
            if (json.has("lucky_user_probability")) {
                int newAdSwitch = json.getInt("lucky_user_probability");
                OnlineConfig.setLuckyUserProbability(newAdSwitch);
            }
            if (json.has("switch_drive_traffic")) {
                boolean driveTrafficSwitch = json.getBoolean("switch_drive_traffic");
                OnlineConfig.setDriveTrafficSwitch(driveTrafficSwitch);
            }
            if (json.has("switch_unsplash")) {
                boolean unsplashSwitch = json.getBoolean("switch_unsplash");
                OnlineConfig.setUnsplashSwitch(unsplashSwitch);
            }
            if (json.has("upload")) {
                boolean upload = json.getBoolean("upload");
                OnlineConfig.setUploadEnabled(upload);
            }
            if (json.has("uploadType")) {
                boolean uploadType = json.getBoolean("uploadType");
                OnlineConfig.setUpdateType(uploadType);
            }
            // upload and uploadDIYImages write the same preference; when both are present,
            // uploadDIYImages wins because it is applied last.
            if ( json.has("uploadDIYImages")) {
                boolean uploadDIYImages = json.getBoolean("uploadDIYImages");
                OnlineConfig.setUploadEnabled(uploadDIYImages);
            }
            if (json.has("useCdnDownloadFeatured")) {
                OnlineConfig.useCdnDownloadFeatured = json.getBoolean("useCdnDownloadFeatured");
            }
            if (json.has("uploadVersion")) {
                int uploadVersion = json.getInt("uploadVersion");
                SharedPreferences versionShowPreferences = MyApplication.getContext().getSharedPreferences("sp_online_config", Context.MODE_PRIVATE);
                // The old stored version must be read before setUpdateVersion overwrites it.
                // Example: with 30 stored, a server value of 31 clears the shown flag so the
                // update prompt appears again, and a repeat of 31 leaves the flag as it is.
                int sharedUpdateType = versionShowPreferences.getInt("SP_KEY_UPDATE_VERSION", 0);
                if (uploadVersion > sharedUpdateType) {
                    OnlineConfig.setUpdateVersionShow(false);
                }
                OnlineConfig.setUpdateVersion(uploadVersion);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
