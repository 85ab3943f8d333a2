/*
 * Runs SearchPhotoResultActivity against the ServerTestBase server and walks one path through it:
 * a history row's delete icon, a tap on a history row that runs a search, and picking a photo,
 * whose file path comes back as the result. The tag history is kept in the UserSettings singleton,
 * so the test writes words there and the activity's history list reads them back.
 */
package com.quasator.thumbnailmaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.common.MyApplication;
import com.quasator.thumbnailmaker.data.UserSettings;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class SearchPhotoResultActivityTest extends ServerTestBase {

    /** The history shows while the search box has the focus. */
    private static View historyRow(SearchPhotoResultActivity photos, String word) {
        // measure(0, 0) passes unspecified sizes, and the layout to 1080 by 1920 makes the list
        // bind its rows. The row is then looked up by the word's index in the stored history, so
        // the rows must follow that order.
        photos.mEtSearch.requestFocus();
        photos.mRvSearchHistory.measure(0, 0);
        photos.mRvSearchHistory.layout(0, 0, 1080, 1920);
        return photos.mRvSearchHistory.findViewHolderForAdapterPosition(UserSettings.getInstance().getTagHistory().indexOf(word)).itemView;
    }

    @Test
    public void aHistoryRowSearchesItsDeleteIconOnlyDeletesAndAPhotoIsHandedBack() throws Exception {
        UserSettings.getInstance().addTagHistory("lake");
        SearchPhotoResultActivity photos = Robolectric.buildActivity(SearchPhotoResultActivity.class).setup().get();

        // A tap on the delete icon removes the word but runs no search, so the search box stays
        // empty.
        historyRow(photos, "lake").findViewById(R.id.iv_delete).performClick();
        assertFalse(UserSettings.getInstance().getTagHistory().contains("lake"));
        assertEquals("", photos.mEtSearch.getText().toString());

        UserSettings.getInstance().addTagHistory("lake");
        // The history was changed behind the adapter's back, so reload makes it read the list
        // again.
        photos.historyAdapter.reload();
        historyRow(photos, "lake").performClick();
        assertEquals("lake", photos.mEtSearch.getText().toString());
        // The search reply arrives asynchronously; waitFor polls until the server's single photo
        // for this word is listed.
        waitFor(() -> photos.photoAdapter.photos.size() == 1);

        // Picking the photo's URL finishes the activity with RESULT_OK, and the
        // "selected_img_path" extra must point to a non-empty file holding the picture.
        photos.onTagClick(photos.photoAdapter.photos.get(0).getImageUrl());
        waitFor(photos::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(photos).getResultCode());
        assertTrue(new File(shadowOf(photos).getResultIntent().getStringExtra("selected_img_path")).length() > 0);
    }
}
