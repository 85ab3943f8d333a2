/*
 * Turns the server time response into a Long. It reads the data string from the JSON body and
 * passes it to the value callback, or runs the fallback when the request fails or the body or the
 * number cannot be parsed. With a null callback a response is ignored, and the fallback does not
 * run for it.
 */
package com.quasator.thumbnailmaker.common;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

final class ServerTimeCallback implements Callback {
    final Runnable fallback;
    final com.quasator.thumbnailmaker.util.ValueCallback callback;

    ServerTimeCallback(Runnable runnable, com.quasator.thumbnailmaker.util.ValueCallback valueCallback) {
        this.fallback = runnable;
        this.callback = valueCallback;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        if (fallback != null) {
            fallback.run();
        }
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (callback != null) {
            try {
                // An IOException while reading the body is not caught here, so neither the
                // callback nor the fallback runs for it.
                String str = response.body().string();
                JSONObject json = new JSONObject(str);
                String data = json.getString("data");
                callback.accept(Long.valueOf(data));
            } catch (JSONException | NumberFormatException e) {
                e.printStackTrace();
                if (fallback != null) {
                    fallback.run();
                }
            }
        }
    }
}
