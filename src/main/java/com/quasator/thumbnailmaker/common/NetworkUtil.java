/*
 * Groups network helpers: connectivity checks through the system ConnectivityManager, and several
 * ways of reading the server clock and the lucky-user probability over OkHttp. The asynchronous
 * calls enqueue a request on a new OkHttpClient and leave the result to ServerTimeCallback or
 * ConfigFetchCallback, which deliver to a ValueCallback or run a fallback. getServerTimeSync
 * blocks the calling thread, and getServerTimeWithTimeout bounds a blocking task by running it on
 * a throwaway single-thread executor. Every host passes through HostOverride.url before use.
 */
package com.quasator.thumbnailmaker.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.quasator.thumbnailmaker.network.HostOverride;
import com.quasator.thumbnailmaker.util.DebugUtil;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkUtil {

    /**
     * Returns 0 on any failure, because a timeout, an interrupt or an exception thrown by the task
     * all land in the catch and leave result at its initial value. A negative timeout waits with
     * no limit: timeout -1 calls future.get() with no bound.
     */
    public static long getServerTimeWithTimeout(long timeout, TimeUnit timeUnit) {
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        Future<Long> future = executorService.submit(JsonLoadCallable.INSTANCE);
        long result = 0;
        try {
            if (timeout < 0) {
                result = future.get();
            } else {
                result = future.get(timeout, timeUnit);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // shutdown does not interrupt the task, so after a timeout it keeps running on its own
            // thread while this method has already returned 0.
            executorService.shutdown();
        }
        return result;
    }

    /**
     * Returns at once; the callback or fallback runs later on an OkHttp worker thread, not on the
     * caller's thread.
     */
    public static void fetchServerTime(final com.quasator.thumbnailmaker.util.ValueCallback<Long> callback, final Runnable fallback) {
        OkHttpClient okHttpClient = new OkHttpClient();
        Request.Builder builder = new Request.Builder();
        builder.url(HostOverride.url("https://multiservice.vendor.example/time"));
        okHttpClient.newCall(builder.build()).enqueue(new ServerTimeCallback(fallback, callback));
    }

    /**
     * Package-private variant that also hands an executor to ConfigFetchCallback, which shuts it
     * down once the request ends either way.
     */
    static void requestLuckyUserProbability(Runnable fallback, com.quasator.thumbnailmaker.util.ValueCallback callback, ExecutorService executor) {
        OkHttpClient okHttpClient = new OkHttpClient();
        Request.Builder builder = new Request.Builder();
        builder.url(HostOverride.url("https://dl.vendor.example/as/config/thumbnailmaker/android.json?v=1882232"));
        okHttpClient.newCall(builder.build()).enqueue(new ConfigFetchCallback(fallback, callback, executor));
    }

    public static boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) MyApplication.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        //获取网络是否连接
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * Returns "" when offline, "WIFI" on Wi-Fi, and "2G", "3G" or "4G" on mobile data. Any other
     * connection type returns "".
     */
    public static String getNetworkType() {
        ConnectivityManager cm = (ConnectivityManager) MyApplication.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "WIFI";
        }
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return "";
        }
        // Only LTE maps to 4G; every subtype not listed, including unknown or newer ones, falls to
        // 3G.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "2G";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4G";
            default:
                return "3G";
        }
    }

    /**
     * Blocks until the response arrives, so it must not run on the main thread, where Android
     * forbids network calls.
     */
    static Long getServerTimeSync() throws JSONException {
        long startTime = System.currentTimeMillis();
        OkHttpClient okHttpClient = new OkHttpClient();
        Request.Builder builder = new Request.Builder();
        builder.url(HostOverride.url("https://multiservice.vendor.example/time"));
        Call call = okHttpClient.newCall(builder.build());
        try {
            String str = call.execute().body().string();
            String data = new JSONObject(str).getString("data");
            DebugUtil.logDebug("Network", "getServerTime: " + (System.currentTimeMillis() - startTime));
            // data holds the time as a decimal string, so "12345" becomes 12345L; a non-numeric
            // value throws NumberFormatException, which is not caught here.
            return Long.valueOf(data);
        } catch (IOException e) {
            e.printStackTrace();
            DebugUtil.logDebug("Network", "getServerTime: " + (System.currentTimeMillis() - startTime));
            // A failed request returns 0 instead of throwing, while a malformed body reaches the
            // caller as JSONException.
            return 0L;
        }
    }

    public static void fetchLuckyUserProbability(final com.quasator.thumbnailmaker.util.ValueCallback<Integer> callback, final Runnable fallback) {
        // A new single-thread executor is made on each call and passed into BackgroundTaskRunner
        // together with both callbacks.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new BackgroundTaskRunner(fallback, callback, executor));
    }

}
