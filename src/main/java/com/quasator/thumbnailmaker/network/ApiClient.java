/*
 * Sends JSON or multipart bodies by POST to the app server and turns each reply into either
 * onResponse or onFailure on the caller's callback. Every public method ends in send, which builds
 * the address through HostOverride, enqueues the call on one shared OkHttpClient and parses the
 * body as a ResponseBean. Without a target class the whole bean is passed on. With one, only a
 * SUCCESS result code lets the bean's data be parsed into that class.
 */
package com.quasator.thumbnailmaker.network;

import com.alibaba.fastjson.JSON;
import com.quasator.thumbnailmaker.responseBean.ResponseBase;
import com.quasator.thumbnailmaker.responseBean.ResponseBean;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The app server's client. Every call POSTs to BASE_URL + path and hands the reply, a ResponseBean
 * {resultCode, data}, to the callback on OkHttp's thread; callers move to the UI thread themselves.
 * request, post and get are one call under three names.
 */
public class ApiClient {

    /**
     * Ends with a slash, which send relies on when it appends a path stripped of its leading
     * slash.
     */
    public static final String BASE_URL = "https://api.server.example/";

    // Paths that the callers do not name.
    public static final String RESOURCE_LIST = "resource/getList";
    public static final String TAG_LIST = "resource/getTags";
    public static final String REPORT = "resource/report";
    public static final String UPLOAD_RESOURCE = "resource/upload";
    public static final String SEARCH_REPORT = "search/report";
    public static final String UPDATE_USER_NAME = "user/updateName";
    public static final String UPLOAD_FILE = "file/upload";

    private static final MediaType JSON_TYPE = MediaType.get("application/json; charset=utf-8");
    /**
     * One client for all calls, so they share OkHttp's connection pool and dispatcher.
     */
    private static final OkHttpClient client = new OkHttpClient();

    public interface ResponseCallback<T> {
        void onResponse(T response);

        void onFailure();
    }

    /**
     * The whole ResponseBean reaches onResponse whatever its result code. Only a transport error,
     * a non-2xx status or a body that yields no bean ends in onFailure.
     */
    public static void request(String json, String path, ResponseCallback<ResponseBean> callback) {
        send(path, RequestBody.create(JSON_TYPE, json), null, callback);
    }

    public static void post(String json, String path, ResponseCallback<ResponseBean> callback) {
        request(json, path, callback);
    }

    /**
     * Parses the reply's data into cls. A result code other than SUCCESS is a failure.
     */
    public static <T> void request(String json, String path, Class<T> cls, ResponseCallback<T> callback) {
        send(path, RequestBody.create(JSON_TYPE, json), cls, callback);
    }

    public static <T> void post(String json, String path, Class<T> cls, ResponseCallback<T> callback) {
        request(json, path, cls, callback);
    }

    /**
     * Also a POST, like every call here.
     */
    public static <T> void get(String json, String path, Class<T> cls, ResponseCallback<T> callback) {
        request(json, path, cls, callback);
    }

    /**
     * Sends a file as the multipart part "file"; the reply's data holds an UploadResponse.
     */
    public static void upload(File file, String path, ResponseCallback<ResponseBean> callback) {
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.get("application/octet-stream"), file))
                .build();
        send(path, body, null, callback);
    }

    @SuppressWarnings("unchecked")
    private static <T> void send(String path, RequestBody body, final Class<T> cls, final ResponseCallback<T> callback) {
        // Example: "/user/updateName" and "user/updateName" both give BASE_URL +
        // "user/updateName", with no double slash.
        if (path.startsWith("/")) {
            path = path.substring(1);
        }
        Request request = new Request.Builder().url(HostOverride.url(BASE_URL) + path).post(body).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure();
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Stays null on a non-2xx status, a parse exception, a null bean or, with cls set,
                // a result code other than SUCCESS. Null always ends in onFailure, so each reply
                // reaches exactly one callback method.
                T result = null;
                try {
                    if (response.isSuccessful()) {
                        ResponseBean bean = JSON.parseObject(response.body().string(), ResponseBean.class);
                        if (cls == null) {
                            result = (T) bean;
                        } else if (bean != null && bean.getResultCode() == ResponseBase.SUCCESS.getResultCode()) {
                            result = JSON.parseObject(bean.getData(), cls);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Closed in finally so the body is released on every path, exceptions
                    // included.
                    response.close();
                }
                if (result == null) {
                    callback.onFailure();
                } else {
                    callback.onResponse(result);
                }
            }
        });
    }
}
