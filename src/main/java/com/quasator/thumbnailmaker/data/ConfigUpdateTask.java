/*
 * Runnable that calls fetchRemoteConfig on the given AppConfig, meant for an executor thread.
 */
package com.quasator.thumbnailmaker.data;

public final class ConfigUpdateTask implements Runnable {
  private final AppConfig config;

  public ConfigUpdateTask(AppConfig config) {
    this.config = config;
  }

  @Override
  public final void run() {
    this.config.fetchRemoteConfig();
  }
}
