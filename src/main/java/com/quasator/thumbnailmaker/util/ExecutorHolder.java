/*
 * Process-wide holder for one shared ExecutorService. It lazily creates a cached thread pool on
 * first use unless one was already supplied through setExecutor.
 */
package com.quasator.thumbnailmaker.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ExecutorHolder {
    private final static ExecutorHolder instance = new ExecutorHolder();
    private ExecutorService executor;

    private ExecutorHolder() {

    }

    public static ExecutorHolder getInstance() {
        return instance;
    }

    public ExecutorService getExecutor() {
        if (executor == null) {
            setExecutor(Executors.newCachedThreadPool());
        }
        return executor;
    }

    /**
     * Replacing the executor leaves the previous one running, since it is not shut down here.
     */
    public void setExecutor(ExecutorService executor) {
        this.executor = executor;
    }
}
