/*
 * Asks for a toast from a worker thread, lets the main looper run, and checks that the latest
 * toast shows the text of R.string.tip_memory_low.
 */
package com.quasator.thumbnailmaker.common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.quasator.thumbnailmaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class ToastUtilTest {

    @Test
    public void aToastAskedForOffTheMainThreadShows() throws Exception {
        Thread worker = new Thread(() -> ToastUtil.showToast(R.string.tip_memory_low));
        worker.start();
        // join makes sure the request has been made before the main looper is run.
        worker.join();
        // Runs the work queued on the main looper, so a toast handed over from the worker is shown
        // before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MyApplication.getContext().getString(R.string.tip_memory_low), ShadowToast.getTextOfLatestToast());
    }
}
