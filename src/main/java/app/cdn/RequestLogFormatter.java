/*
 * Turns an OkHttp response and a start time into a JSON log line. It records the current CDN
 * provider, whether a cache header reports a hit, success, elapsed time, body size and the day.
 * Time and size are formatted here as short human-readable strings.
 */
package app.cdn;

import app.util.JsonUtil;

import okhttp3.Response;
import okhttp3.Headers;

import java.text.SimpleDateFormat;

public class RequestLogFormatter {

    /**
     * Day only; it uses the default locale and time zone.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Omits units that are zero. Example: 3723045 ms splits into 45 ms, 3 s, 2 m and 1 h, giving
     * "1h2m3s45ms"; 0 gives "".
     */
    private static String formatDuration(long duration) {
        StringBuilder builder = new StringBuilder();
        int milliSecond = (int)(duration % 1000L);
        duration /= 1000L;
        int second = (int)(duration % 60L);
        duration /= 60L;
        int minute = (int)(duration % 60L);
        int hour = (int)(duration / 60L);
        if (hour > 0) {
            builder.append(hour + "h");
        }
        if (minute > 0) {
            builder.append(minute + "m");
        }
        if (second > 0) {
            builder.append(second + "s");
        }
        if (milliSecond > 0) {
            builder.append(milliSecond + "ms");
        }
        return builder.toString();
    }

    /**
     * Example: 1536 gives "1.50KB". A size of 1 GiB or more keeps the initial "0", and an unknown
     * length of -1 gives "-1B".
     */
    private static String formatSize(long size) {
        String result = "0";
        if (size < 1024L) {
            result = size + "B";
        } else if (size < 1048576L) {
            result = String.format("%.2fKB", (float)(size / 1024.0f));
        } else if (size < 1073741824L) {
            result = String.format("%.2fMB", (float)(size / 1024.0f / 1024.0f));
        }
        return result;
    }

    // 构造打印点位
    public static String buildLog(Response response, long startTIme) {
        // Returns no log without a response or without response.body(), because the size is read from
        // it.
        if (response == null || response.body() == null) {
            return null;
        }

        Headers headers = response.headers();
        // x-cache is read first; cf-cache-status is the fallback when it is absent.
        String cacheTag = headers.get("x-cache");
        if (cacheTag == null) {
            cacheTag = headers.get("cf-cache-status");
        }

        long length = response.body().contentLength();
        RequestLogEntry entity = new RequestLogEntry();
        // Reflects CdnManager's current setting at log time, not the host the request actually
        // used.
        entity.provider = CdnManager.getInstance().getProviderName();
        // The match is case-insensitive and on a substring, so any value containing "hit" counts.
        entity.cacheHit = cacheTag != null && cacheTag.toLowerCase().contains("hit");
        entity.successful = response.isSuccessful();
        entity.duration = formatDuration(System.currentTimeMillis() - startTIme);
        entity.size = formatSize(length);
        entity.date = dateFormat.format(System.currentTimeMillis());

        String json = JsonUtil.toJson(entity);
        return json;
    }

}
