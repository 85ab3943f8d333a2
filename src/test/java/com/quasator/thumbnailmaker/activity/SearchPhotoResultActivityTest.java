package com.quasator.thumbnailmaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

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

    @Test
    public void aHistoryRowSearchesItsDeleteIconOnlyDeletesAndAPhotoIsHandedBack() throws Exception {
        UserSettings.getInstance().addTagHistory("lake");
        SearchPhotoResultActivity photos = Robolectric.buildActivity(SearchPhotoResultActivity.class).setup().get();
        int row = UserSettings.getInstance().getTagHistory().indexOf("lake");

        photos.historyAdapter.onDeleteClick(row, null);
        assertFalse(UserSettings.getInstance().getTagHistory().contains("lake"));
        assertEquals("", photos.mEtSearch.getText().toString());

        UserSettings.getInstance().addTagHistory("lake");
        photos.historyAdapter.reload();
        photos.historyAdapter.onItemClick(UserSettings.getInstance().getTagHistory().indexOf("lake"), null);
        assertEquals("lake", photos.mEtSearch.getText().toString());
        waitFor(() -> photos.photoAdapter.photos.size() == 1);

        photos.onTagClick(photos.photoAdapter.photos.get(0).getImageUrl());
        waitFor(photos::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(photos).getResultCode());
        assertTrue(new File(shadowOf(photos).getResultIntent().getStringExtra("selected_img_path")).length() > 0);
    }
}
