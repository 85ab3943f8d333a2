package com.quasator.thumbnailmaker.dialog;

import android.content.Context;

import com.quasator.thumbnailmaker.R;

/**
 * A spinner with a message, shown while a YouTube request runs.
 */
public class ProgressDialog2 extends android.app.ProgressDialog {
    public ProgressDialog2(Context context) {
        super(context);
        setMessage(context.getString(R.string.youtube_please_wait));
    }
}
