/*
 * Opens each image picker and checks what it hands back: a gallery photo, the newest saved banner,
 * a project as its picture or as itself, and a picture found through the background search.
 * Fragment pickers sit in a bare FragmentActivity host and report by finishing it with RESULT_OK,
 * a "source_type" extra and the chosen path, which result checks. show attaches a fragment and
 * cell lays a list out so its rows exist before one is clicked.
 */
package com.quasator.thumbnailmaker.selectimage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.activity.SearchPhotoResultActivity;
import com.quasator.thumbnailmaker.activity.ServerTestBase;
import com.quasator.thumbnailmaker.bean.ProjectBean;
import com.quasator.thumbnailmaker.common.DataHolder;
import com.quasator.thumbnailmaker.common.MyApplication;
import com.quasator.thumbnailmaker.data.UserSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class PickerTest extends ServerTestBase {
    /**
     * JUnit makes a new instance of the class for each test, so every test gets its own host;
     * pickers finish this host, and result reads its state.
     */
    private final FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    private <T extends Fragment> T show(T fragment) {
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // commitNow runs the transaction at once, but work posted to the main looper while the
        // fragment starts runs only when the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    private View cell(RecyclerView rv, int position) {
        // A RecyclerView makes no rows until it is measured and laid out; with nothing scrolled,
        // child index equals adapter position.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.getChildAt(position);
    }

    private Intent result(int sourceType) {
        assertTrue(host.isFinishing());
        Intent intent = shadowOf(host).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(host).getResultCode());
        // getIntExtra falls back to 0, so a missing extra fails against the nonzero source types
        // the tests expect.
        assertEquals(sourceType, intent.getIntExtra("source_type", 0));
        return intent;
    }

    @Test
    public void galleryPhotoIsReturnedBehindTheCameraCell() {
        PhotoPickerFragment picker = PhotoPickerFragment.newPhotoPicker();
        List<Photo> photos = new ArrayList<>();
        photos.add(new Photo("/sdcard/DCIM/a.jpg", "a.jpg", 2, 2));
        photos.add(new Photo("/sdcard/DCIM/b.jpg", "b.jpg", 1, 1));
        // Set before show so the list is built from these two photos; one cell comes ahead of
        // them, so position 1 is a.jpg and position 2 is b.jpg.
        picker.photos = photos;
        show(picker);
        cell(picker.getView().findViewById(R.id.rv_pic_display), 2).performClick();
        assertEquals("/sdcard/DCIM/b.jpg", result(1).getStringExtra("selected_img_path"));
    }

    @Test
    public void savedBannerIsReturnedAsBanner() throws Exception {
        // The newest saved picture comes first.
        File banner = new File(DataHolder.thumbnailDir, "newest.png");
        banner.getParentFile().mkdirs();
        banner.createNewFile();
        // Dated a minute ahead so it is the newest file in the folder and lands at position 0.
        banner.setLastModified(System.currentTimeMillis() + 60_000);
        BannerPickerFragment picker = show(BannerPickerFragment.newBannerPicker());
        cell(picker.getView().findViewById(R.id.rv_pic_display), 0).performClick();
        // Deleted before the assertion so a failing check does not leave the file behind.
        banner.delete();
        assertEquals(banner.getPath(), result(4).getStringExtra("selected_img_path"));
    }

    @Test
    public void projectComesBackAsProjectOrAsItsPicture() {
        SelectProjectFragment fragment = show(new SelectProjectFragment());
        fragment.selected = new ProjectBean();
        fragment.selected.setPath("/p/project1");
        fragment.selected.setImagePath("/p/project1.png");
        new ProjectImportCallback(fragment).onImportCancelled();
        assertEquals("/p/project1.png", result(1).getStringExtra("selected_img_path"));

        // This second finish replaces the result intent, which now carries the project folder
        // instead of its picture.
        fragment.importProject();
        assertEquals("/p/project1", shadowOf(host).getResultIntent().getStringExtra("project_path"));
    }

    @Test
    public void unsplashSearchKeepsTheWordInAHistoryThatDeletesItAndReturnsTheResultsPhoto() {
        BgSelectActivity picker = Robolectric.buildActivity(BgSelectActivity.class).setup().get();
        picker.mEtSearch.setText("cat");
        picker.findViewById(R.id.iv_search).performClick();
        Intent search = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(SearchPhotoResultActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("cat", search.getStringExtra("search_word"));

        // The word is kept in the history; its delete icon removes it and runs no search.
        shadowOf(Looper.getMainLooper()).idle();
        picker.mEtSearch.requestFocus();
        // measure(0, 0) passes UNSPECIFIED specs, so the list sizes to its content; layout then
        // gives it the full area.
        picker.mRvSearchHistory.measure(0, 0);
        picker.mRvSearchHistory.layout(0, 0, 1080, 1920);
        // The row is found by the word's index in the stored history, so the list must show the
        // history in that order.
        picker.mRvSearchHistory.findViewHolderForAdapterPosition(UserSettings.getInstance().getTagHistory().indexOf("cat")).itemView.findViewById(R.id.iv_delete).performClick();
        assertFalse(UserSettings.getInstance().getTagHistory().contains("cat"));
        assertNull(shadowOf(picker).getNextStartedActivityForResult());

        // The search screen's answer is fed back as if it had returned; the picker passes the path
        // on and finishes.
        shadowOf(picker).receiveResult(search, Activity.RESULT_OK, new Intent().putExtra("selected_img_path", "/u/cat.jpg"));
        assertTrue(picker.isFinishing());
        assertEquals("/u/cat.jpg", shadowOf(picker).getResultIntent().getStringExtra("selected_img_path"));
    }
}
