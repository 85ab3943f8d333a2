/*
 * Receives the outcome of fetchConfig: found is true with a map only for a non-empty, valid JSON
 * response.
 */
package app.cdn;

public interface ConfigCallback {
    void onConfigLoaded(boolean found, CdnVersionMap map);
}
