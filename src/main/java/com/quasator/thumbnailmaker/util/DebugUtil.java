/*
 * Debug helpers that log, time and toast only while the static enabled flag is true. Timings nest
 * per thread through a ThreadLocal stack, so each stopTiming closes the most recent startTiming
 * made on the same thread.
 */
package com.quasator.thumbnailmaker.util;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.quasator.thumbnailmaker.common.MyApplication;

import java.util.Stack;

public class DebugUtil {

    /**
     * デバッグモードグローバルスイッチ
     */
    private static boolean enabled;

    private static Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Each thread gets its own stack from TimerStackHolder, so timings started on different
     * threads never interleave.
     */
    private static ThreadLocal<Stack<TimeRecord>> stacks = new TimerStackHolder();

    /**
     * パフォーマンス分析の終了
     */
    public static void stopTiming() {
        // The clock is read before the enabled check so the check itself isn't timed. Popping an
        // empty stack throws EmptyStackException, so every call must pair with an earlier
        // startTiming on the same thread.
        long currentTimeMillis = System.currentTimeMillis();
        if (!enabled) return;
        Stack<TimeRecord> stack = stacks.get();
        TimeRecord record = stack.pop();
        if (record != null) {
            record.endMillis = currentTimeMillis;
            Log.d("DebugUtilTime:  " + record.tag, record.message + " cost: " + record.elapsedMillis() + "ms");
        }
    }

    /**
     * パフォーマンス分析の開始
     *
     * @param tag デバッグモードラベル
     */
    public static void startTiming(String tag, String msg) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!enabled) return;
        TimeRecord record = new TimeRecord();
        record.tag = tag;
        record.message = msg;
        record.startMillis = currentTimeMillis;
        stacks.get().push(record);
    }

    static class TimeRecord {
        String tag;
        String message;
        long startMillis;
        long endMillis;

        /**
         * endMillis stays 0 until stopTiming sets it; a start at 1000 and an end at 1250 give 250
         * ms.
         */
        public long elapsedMillis() {
            return endMillis - startMillis;
        }
    }

    /**
     * トレーストースト
     *
     * @param msg デバッグログ内容
     */
    public static void showToast(String msg) {
        if (!enabled) return;
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        // Posting to the main-looper handler lets this be called from any thread, since the toast
        // is always shown on the main thread.
        handler.post(() -> Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_LONG).show());
    }

    /**
     * デバッグログの出力
     *
     * @param tag デバッグモードラベル
     * @param msg デバッグログ内容
     */
    public static void logDebug(String tag, String msg) {
        if (!enabled) return;
        Log.d(tag, msg);
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
