/*
 * Wraps a JSON object that maps relative resource paths to version strings, which buildUrl appends
 * as the v query.
 */
package app.cdn;

import org.json.JSONException;
import org.json.JSONObject;

public class CdnVersionMap {
    private JSONObject json = null;

    public CdnVersionMap(JSONObject json) {
        this.json = json;
    }

    /**
     * Returns "" when the path is absent or its value cannot be read as a string.
     */
    public String getVersion(String path) {
        if (json.has(path)) {
            try {
                return json.getString(path);
            } catch (JSONException e) {
            }
        }
        return "";
    }

    public boolean hasVersion(String path) {
        return json.has(path);
    }
}
