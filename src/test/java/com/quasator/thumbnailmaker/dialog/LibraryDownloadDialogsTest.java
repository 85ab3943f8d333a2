/*
 * Checks two dialogs used around the library download: the cancel button of ProgressDialog and how
 * the KeyHandler spinner handles Back. clicksOn turns ButterKnife clicks back on before every
 * test.
 */
package com.quasator.thumbnailmaker.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;

import com.quasator.thumbnailmaker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LibraryDownloadDialogsTest {
    private final StringBuilder heard = new StringBuilder();

    @Before
    public void clicksOn() throws Exception {
        Debounce.reset();
    }

    @Test
    public void cancellingTheDownloadReportsThatLoadingHadNotFinished() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // The callback's boolean tells whether loading finished; heard records it as text.
        ProgressDialog dialog = new ProgressDialog(activity, "", finished -> heard.append(finished));
        dialog.show();
        // Progress is partway, at 40, when the user cancels, and the callback still gets false.
        dialog.setProgress(40);
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertEquals("false", heard.toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void resourceLoadingSpinnerKeepsBack() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // Created with true, as the spinner used while resources load.
        KeyHandler spinner = KeyHandler.create(true);
        spinner.show(activity.getFragmentManager());
        // DialogFragment.show commits a fragment transaction; idling runs it, so getDialog returns
        // the created dialog.
        shadowOf(Looper.getMainLooper()).idle();
        // Only the key-up of Back is sent, and the dialog must still be showing afterwards.
        spinner.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(spinner.getDialog().isShowing());
    }
}
