package com.quasator.thumbnailmaker.data;

/**
 * Runs one AppConfig.access$800 download of a config file on the shared executor.
 */
final class ConfigDownloadTask implements Runnable {
    private final String url;
    private final String prefKey;
    private final String localPath;
    private final int version;

    ConfigDownloadTask(String url, String prefKey, String localPath, int version) {
        this.url = url;
        this.prefKey = prefKey;
        this.localPath = localPath;
        this.version = version;
    }

    @Override
    public final void run() {
        AppConfig.access$800(url, prefKey, localPath, version);
    }
}
