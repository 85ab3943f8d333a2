package com.quasator.thumbnailmaker.activity;

/**
 * Reloads what depends on the YouTube account (ReloadRunnable).
 */
public interface ChannelPresenter {
    void reload();
}
