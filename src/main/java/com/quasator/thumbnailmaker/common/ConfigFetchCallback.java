/*
 * Handles the response of the lucky-user probability request. It reads the integer
 * lucky_user_probability and hands it to the value callback, or runs the fallback when the request
 * fails or the body is not JSON with that key. In every path the executor it was given is shut
 * down in a finally block, so shutdown happens even when the fallback or callback throws.
 */
package com.quasator.thumbnailmaker.common;

import java.io.IOException;
import java.util.concurrent.ExecutorService;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

final class ConfigFetchCallback implements Callback {
    final Runnable fallback;
    final com.quasator.thumbnailmaker.util.ValueCallback callback;
    final ExecutorService executor;

    ConfigFetchCallback(final Runnable runnable, final com.quasator.thumbnailmaker.util.ValueCallback valueCallback, final ExecutorService executorService) {
        this.fallback = runnable;
        this.callback = valueCallback;
        this.executor = executorService;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        try {
            if (fallback != null) {
                fallback.run();
            }
        } finally {
            if (executor != null) {
                executor.shutdown();
            }
        }
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        try {
            // With a null callback the body is never read and nothing is delivered; only the
            // executor is shut down.
            if (callback != null) {
                String str = response.body().string();
                JSONObject json = new JSONObject(str);
                // getInt also accepts a numeric string, and throws JSONException when the key is
                // missing, which leads to the fallback below.
                int probability = json.getInt("lucky_user_probability");
                callback.accept(probability);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            if (fallback != null) {
                fallback.run();
            }
        } finally {
            if (executor != null) {
                executor.shutdown();
            }
        }
    }
}
