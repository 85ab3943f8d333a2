/*
 * Holds the cache paths for downloaded config JSON and resource folders, the CDN folder URLs, and
 * the version check for remote config. checkForUpdates queues a ConfigUpdateTask, which runs
 * fetchRemoteConfig on the shared executor. That method reads a manifest of versions and, for each
 * of five configs whose remote version is above the one stored in the "Config" preferences, queues
 * a ConfigDownloadTask. The single instance and its preferences editor are shared with other
 * classes, and access$800 writes a downloaded file and then records its version.
 */
package com.quasator.thumbnailmaker.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import app.cdn.CdnManager;
import com.quasator.thumbnailmaker.util.FileUtil;
import com.quasator.thumbnailmaker.bean.ConfigBean;
import com.quasator.thumbnailmaker.common.MyApplication;
import com.quasator.thumbnailmaker.network.HostOverride;
import com.quasator.thumbnailmaker.util.AppCacheDirs;
import com.quasator.thumbnailmaker.util.ExecutorHolder;
import com.quasator.thumbnailmaker.util.HttpUtil;

public class AppConfig {

    /**
     * Each config path appends a file name directly to the string returned for the "config"
     * subdirectory, so any separator must come from that string. FilterManager reads the filter
     * path and HomeCategoryManager reads the home-category path before falling back to bundled
     * assets.
     */
    public static final String filterConfigPath = AppCacheDirs.instance.getSubDirectory("config")+"thumbnail maker filters.json";
    public static final String fontConfigPath =  AppCacheDirs.instance.getSubDirectory("config")+"font.json";
    public static final String stickerConfigPath =  AppCacheDirs.instance.getSubDirectory("config")+"sticker.json";
    public static final String sensitiveWordConfigPath = AppCacheDirs.instance.getSubDirectory("config")+"sensitive_word.json";
    public static final String homeCategoryConfigPath = AppCacheDirs.instance.getSubDirectory("config")+"home_category.json";

    /**
     * Cache folders for resources; fontDirPath is where FontDownloadCallback unzips downloaded
     * font archives.
     */
    public static final String resourceDirPath = AppCacheDirs.instance.getSubDirectory("resource");
    public static final String fontDirPath = AppCacheDirs.instance.getSubDirectory("font");
    public static final String filterDirPath =  AppCacheDirs.instance.getSubDirectory("filter");
    public static final String stickerDirPath = AppCacheDirs.instance.getSubDirectory("sticker");
    public static final String sensitiveWordDirPath = AppCacheDirs.instance.getSubDirectory("sensitive_word");
    public static final String stickerCollectionDirPath = AppCacheDirs.instance.getSubDirectory("stickerCollection");

    /**
     * Evaluated while the class initializes, because the singleton is created statically, so
     * MyApplication.getContext() must already return a usable context. One editor is shared by all
     * callers, including CollectionManager.recordResourceCount and access$800.
     */
    public SharedPreferences preferences = MyApplication.getContext().getSharedPreferences("Config", Context.MODE_PRIVATE);
    public SharedPreferences.Editor preferencesEditor = preferences.edit();

    /**
     * Eager singleton, created together with its preferences on first use of the class.
     */
    private static final AppConfig instance = new AppConfig();

    public static AppConfig getInstance() {
        return instance;
    }

    private AppConfig() { }

    // 下载配置文件并写入本地，写入成功后记录新版本号
    static void access$800(String url, String prefKey, String localPath, int version) {
        // Fetches the text at url. The preference key selects a type, and only type 0, the font
        // key, changes behavior here: the JSON goes to FontManager.downloadMissingFonts before the
        // file is written.
        try {
            String json = HttpUtil.get(url);
            int type = -1;
            switch (prefKey) {
                case "sensitive_word_version":
                    type = 3;
                    break;
                case "filter_version":
                    type = 1;
                    break;
                case "sticker_version":
                    type = 2;
                    break;
                case "category_version":
                    type = 4;
                    break;
                case "font_version":
                    type = 0;
                    break;
                default:
                    break;
            }
            if (type == 0) {
                FontManager.downloadMissingFonts(json);
            }
            // The version is stored only if writeText returns true, so a failed write keeps the
            // old number and the next check downloads again. Any exception, including one from
            // HttpUtil.get, skips both the write and the version update.
            if (FileUtil.writeText(json, localPath)) {
                getInstance().preferencesEditor.putInt(prefKey, version).apply();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resolved libs folder plus a "32/" or "64/" subfolder and the OpenCV library file name,
     * joined with no extra separator.
     */
    public String getOpenCv32Path() {
        return getLibsDir() + "32/" + "libopencv_java3.so";
    }

    public String getOpenCv64Path() {
        return getLibsDir() + "64/" + "libopencv_java3.so";
    }

    /**
     * Each folder getter passes a relative path with a trailing slash to CdnManager.resolveUrl
     * with false as the first argument, and callers append file names directly to the result.
     */
    public String getLibsDir() {
        String url = "libs/";
        return CdnManager.getInstance().resolveUrl(false, url);
    }

    public String getFilterDir() {
        String url = "filter/";
        return CdnManager.getInstance().resolveUrl(false, url);
    }

    public String getBackgroundDir() {
        String url = "background/";
        return CdnManager.getInstance().resolveUrl(false, url);
    }

    public String getStickerDir() {
        String url = "sticker/";
        return CdnManager.getInstance().resolveUrl(false, url);
    }

    public String getFontDir() {
        String url = "font/";
        return CdnManager.getInstance().resolveUrl(false, url);
    }

    /**
     * Returns at once; the manifest fetch and all comparisons happen later on the shared executor.
     */
    public void checkForUpdates() {
        ExecutorHolder.getInstance().getExecutor().submit(new ConfigUpdateTask(this));
    }

    /**
     * The comparison is strict, so equal versions are skipped and a lower remote version never
     * downgrades. Example: remote 5 with local 4 downloads, while remote 4 with local 4 does
     * nothing.
     */
    public void updateIfNewer(int version, int localVersion, String url, String path, String prefKey) {
        if (version > localVersion) {
            downloadConfig(version, url, path, prefKey);
        }
    }

    /**
     * Queues a ConfigDownloadTask with these four values; nothing here waits for it or stores the
     * version.
     */
    public void downloadConfig(int version, String downloadUrl, String localPath, String prefKey) {
        ExecutorHolder.getInstance().getExecutor().submit(new ConfigDownloadTask(downloadUrl, prefKey, localPath, version));
    }

    /**
     * Runs off the calling thread when reached through checkForUpdates. Stored versions default to
     * 0, so on a fresh install any remote version of 1 or more triggers a download. A failure
     * while fetching or parsing the manifest, or a null result, lands in the catch and skips all
     * five checks.
     */
    public void fetchRemoteConfig() {
        try {
            // Both the manifest URL and each config URL pass through HostOverride.url before use.
            String json = HttpUtil.get(HostOverride.url("http://dl.config-host.example/as/config/thumbnailMaker/android_config.json"));
            ConfigBean configBean = JSON.parseObject(json, ConfigBean.class);
            updateIfNewer(
                    configBean.getFilterVersion(),
                    preferences.getInt("filter_version", 0),
                    HostOverride.url("http://dl.config-host.example/as/config/thumbnailMaker/thumbnail maker filters.json"),
                    filterConfigPath,
                    "filter_version");
            updateIfNewer(
                    configBean.getFontVersion(),
                    preferences.getInt("font_version", 0),
                    HostOverride.url("http://dl.config-host.example/as/config/thumbnailMaker/font.json"),
                    fontConfigPath,
                    "font_version");
            updateIfNewer(
                    configBean.getStickerVersion(),
                    preferences.getInt("sticker_version", 0),
                    HostOverride.url("http://dl.config-host.example/as/config/thumbnailMaker/sticker.json"),
                    stickerConfigPath,
                    "sticker_version");
            updateIfNewer(
                    configBean.getSensitiveWordVersion(),
                    preferences.getInt("sensitive_word_version", 0),
                    HostOverride.url("http://dl.config-host.example/as/config/thumbnailMaker/sensitive_word.json"),
                    sensitiveWordConfigPath,
                    "sensitive_word_version");
            updateIfNewer(
                    configBean.getCategoryVersion(),
                    preferences.getInt("category_version", 0),
                    HostOverride.url("http://dl.config-host.example/as/config/thumbnailMaker/home_category.json"),
                    homeCategoryConfigPath,
                    "category_version");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
