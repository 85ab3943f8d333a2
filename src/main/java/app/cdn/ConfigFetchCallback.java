/*
 * Handles the HTTP reply to a version-file request. It saves a valid JSON response under the file
 * name chosen by self, then reports the parsed map to an optional ConfigCallback. Every other
 * outcome reports false and null. It does not update CdnManager's in-memory maps.
 */
package app.cdn;

import android.text.TextUtils;

import com.prilaren.feedback.http.HttpError;
import com.prilaren.feedback.http.HttpManager;

import org.json.JSONException;
import org.json.JSONObject;

class ConfigFetchCallback implements HttpManager.RequestCallback {

    final ConfigCallback callback;
    /**
     * The manager is used only for writeFile.
     */
    final CdnManager manager;
    final boolean self;

    ConfigFetchCallback(CdnManager manager, boolean self, ConfigCallback callback) {
        this.manager = manager;
        this.self = self;
        this.callback = callback;
    }

    /**
     * Error details are dropped; the callback only learns that nothing was found.
     */
    @Override
    public void onError(HttpError action, String error) {
        if (callback != null) {
            callback.onConfigLoaded(false, null);
        }
    }

    @Override
    public void onSuccess(String response) {
        if (!TextUtils.isEmpty(response)) {
            JSONObject json = null;

            try {
                json = new JSONObject(response);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The raw response text is saved before the callback runs, and only when it parsed as
            // JSON.
            if (json != null) {
                // These names match the files configure reads, so the saved copy is loaded the
                // next time configure runs.
                String fileName = self ? "saved_self_v.json" : "saved_other_v.json";
                manager.writeFile(response, fileName);

                CdnVersionMap map = new CdnVersionMap(json);
                if (callback != null) {
                    callback.onConfigLoaded(true, map);
                }
            } else {
                if (callback != null) {
                    callback.onConfigLoaded(false, null);
                }
            }
        } else {
            if (callback != null) {
                callback.onConfigLoaded(false, null);
            }
        }
    }
}
