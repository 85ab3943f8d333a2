/*
 * Shows a fresh ImportProjectDialog for each of its three choices and clicks that choice. The
 * listener writes "project " for onImportConfirmed and "picture " for onImportCancelled, so the
 * joined text shows which methods ran and in what order.
 */
package com.quasator.thumbnailmaker.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.quasator.thumbnailmaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImportProjectDialogTest {
    private final StringBuilder heard = new StringBuilder();

    private final ImportProjectDialog.ImportProjectListener listener = new ImportProjectDialog.ImportProjectListener() {
        public void onImportConfirmed() { heard.append("project "); }
        public void onImportCancelled() { heard.append("picture "); }
    };

    @Test
    public void projectComesInAsProjectOrAsPictureAndCancelDoesNeither() throws Exception {
        Debounce.reset();
        Activity activity = Robolectric.setupActivity(Activity.class);
        // One id for each choice, in order: as project, as picture, cancel.
        for (int id : new int[] {R.id.ll_as_project, R.id.ll_as_picture, R.id.ll_cancel}) {
            // Each click gets a newly shown dialog, so no click depends on what the previous one
            // did to the dialog.
            ImportProjectDialog dialog = new ImportProjectDialog(activity, listener);
            dialog.show();
            dialog.findViewById(id).performClick();
            // Runs ButterKnife's posted re-enable, so the next click in the loop is not dropped.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Cancel adds nothing, so the text holds just two words.
        assertEquals("project picture ", heard.toString());
    }
}
