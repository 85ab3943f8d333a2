/*
 * Sends GET and JSON POST requests through one shared OkHttpClient and passes each outcome to a
 * RequestCallback. A transport failure arrives as NETWORK, a non-2xx reply as RESPONSE with its
 * status and body, and a 2xx reply as its body text.
 */
package com.prilaren.feedback.http;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Asynchronous text requests; the callback runs on OkHttp's thread.
 */
public class HttpManager {

    /**
     * The feedback service: POST "message/send" (a message as JSON), GET
     * "message/list?userId=&before=&count=" (newest first), POST "message/upload" (multipart "file").
     */
    public static final String FEEDBACK_URL = "https://feedback.server.example/";

    /**
     * Built eagerly when the class loads, so every caller shares one client and its connection
     * pool.
     */
    private static final HttpManager instance = new HttpManager();
    private final OkHttpClient client = new OkHttpClient();

    public static HttpManager getInstance() {
        return instance;
    }

    public void request(String url, RequestCallback callback) {
        enqueue(new Request.Builder().url(url).build(), callback);
    }

    /**
     * The json string goes out unchanged as the body, labelled as UTF-8 JSON.
     */
    public void post(String url, String json, RequestCallback callback) {
        enqueue(new Request.Builder().url(url)
                .post(RequestBody.create(MediaType.get("application/json; charset=utf-8"), json)).build(), callback);
    }

    /**
     * Both public methods end here, so GET and POST report results in the same way.
     */
    private void enqueue(Request request, final RequestCallback callback) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onError(HttpError.NETWORK, e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read in full before the status check, so an error reply still passes
                // its text on, e.g. "404 Not found".
                String body = response.body().string();
                if (response.isSuccessful()) {
                    callback.onSuccess(body);
                } else {
                    callback.onError(HttpError.RESPONSE, response.code() + " " + body);
                }
            }
        });
    }

    public interface RequestCallback {
        void onError(HttpError error, String message);

        void onSuccess(String response);
    }
}
