package com.quasator.thumbnailmaker.common;

import java.util.concurrent.Callable;

import org.json.JSONException;

public final class JsonLoadCallable implements Callable {
    public static final JsonLoadCallable INSTANCE = new JsonLoadCallable();

    private JsonLoadCallable() {
    }

    /**
     * A JSONException propagates to the caller. Through an ExecutorService Future, it arrives
     * wrapped in an ExecutionException.
     */
    @Override
    public final Object call() throws JSONException {
        return NetworkUtil.getServerTimeSync();
    }
}
