package com.quasator.thumbnailmaker.juxtaposer;

import android.graphics.Bitmap;

import com.quasator.thumbnailmaker.activity.BaseOpenCvActivity;
import com.quasator.thumbnailmaker.common.EventLogger;
import com.quasator.thumbnailmaker.juxtaposer.session.JuxtaposerSession;

/**
 * Base of the cut-out screens. A result goes back through JuxtaposerSession with RESULT_OK; back
 * returns RESULT_CANCELED and leaves the editor as it was.
 */
public abstract class TrimForegroundActivity extends BaseOpenCvActivity {

    /**
     * Tool of the DrawView: 0 shows the untouched source, 1 marks the foreground, 2 restores,
     * 3 erases.
     */
    public static int mode;

    void finishWithResult(Bitmap result) {
        EventLogger.logJuxtaposerDoneGuarded();
        JuxtaposerSession.getInstance().setResult(result);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed() {
        EventLogger.logJuxtaposerBack();
        setResult(RESULT_CANCELED);
        finish();
    }
}
