/*
 * Shows toasts through one shared Toast whose text is replaced on each call, so a new message
 * overwrites the previous one instead of queueing. init must run first, since both show methods
 * use the main-thread Handler it creates. Calls from other threads are re-posted to the main
 * looper before they touch the Toast.
 */
package com.quasator.thumbnailmaker.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.quasator.thumbnailmaker.R;

public class ToastUtil {

    /**
     * Created lazily on the main thread and reused for every message.
     */
    private static Toast toast;

    private static Context appContext;

    private static Handler mainHandler;

    public static void init(Context context) {
        appContext = context;
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static void showToast(int strId) {
        // A Toast is made and filled on a thread with a Looper, so a call from another thread
        // moves to the main one.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(() -> showToast(strId));
            return;
        }
        if (toast == null) {
            toast = Toast.makeText(MyApplication.getContext(), "", Toast.LENGTH_SHORT);
        }
        toast.setText(strId);
        mainHandler.post(new ToastShowTask(toast));
    }

    public static void showMemoryLowTip(){
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(ToastUtil::showMemoryLowTip);
            return;
        }
        // Unlike showToast, this method swallows any exception.
        try {
            if (toast == null) {
                toast = Toast.makeText(MyApplication.getContext(), "", Toast.LENGTH_SHORT);
            }
            toast.setText(R.string.tip_memory_low);
            mainHandler.post(new ToastShowTask(toast));
        }catch (Exception e)
        {

        }

    }

}
