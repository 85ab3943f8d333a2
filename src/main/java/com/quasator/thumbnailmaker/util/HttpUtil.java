package com.quasator.thumbnailmaker.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.prilaren.ad.download.FileDownloader;

import java.io.File;
import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpUtil {

    private static final OkHttpClient client = new OkHttpClient();

    /**
     * Blocking GET of a text file. A reply other than 2xx throws, like a network error.
     */
    public static String get(String url) throws IOException {
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " " + url);
            }
            return response.body().string();
        }
    }

    /**
     * Downloads on the shared executor and returns at once.
     */
    public static void downloadFile(String url, String path) {
        ExecutorHolder.getInstance().getExecutor().submit(new StringPairRunnable(url, path));
    }

    static void download(String url, String path) {
        new File(path).getParentFile().mkdirs();
        FileDownloader.download(url, path);
    }

    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The app's store page, in the web page when no store app is there.
     */
    public static void openUpdatePage(Context context) {
        try {
            openUrl(context, "market://details?id=" + context.getPackageName());
        } catch (ActivityNotFoundException e) {
            openUrl(context, "https://play.google.com/store/apps/details?id=" + context.getPackageName());
        }
    }
}
