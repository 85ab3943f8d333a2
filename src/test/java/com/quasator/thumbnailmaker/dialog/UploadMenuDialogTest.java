/*
 * Clicks each of UploadMenuDialog's two choices, then its blank area, each in a new dialog, and
 * checks the indices the callback gets. The channel choice gives MAKING_BANNER's ordinal, the
 * cover choice gives MAKING_COVER's, and the blank area gives nothing.
 */
package com.quasator.thumbnailmaker.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.ThumbnailMakerActivity.MakingType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UploadMenuDialogTest {
    private final StringBuilder heard = new StringBuilder();

    @Test
    public void eachChoiceNamesItsKindOfPictureAndTheBlankAreaNone() throws Exception {
        Debounce.reset();
        Activity activity = Robolectric.setupActivity(Activity.class);
        for (int id : new int[] {R.id.tv_channel, R.id.tv_cover, R.id.rl_blank}) {
            // Every index is followed by a space, so the expected text ends in one.
            UploadMenuDialog dialog = new UploadMenuDialog(activity, index -> heard.append(index).append(' '));
            dialog.show();
            dialog.findViewById(id).performClick();
            // Runs ButterKnife's re-enable, so the next dialog's click is not dropped.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(MakingType.MAKING_BANNER.ordinal() + " " + MakingType.MAKING_COVER.ordinal() + " ", heard.toString());
    }
}
