/*
 * Robolectric tests of the round trip between ThumbnailMakerActivity and BgSelectActivity. The
 * editor starts the picker for a result. The test builds the picker from that recorded intent,
 * switches its ViewPager to a tab, and taps or calls into the fragment shown there. It then reads
 * the picker's result and hands it back to the editor with receiveResult. The helpers follow that
 * path: build the editor, open a tab, find the fragment, force a layout so grid cells exist, check
 * the result. The tests touch shared state such as DataHolder directories, CollectionManager and
 * ProjectManager, and the server from ServerTestBase serves downloads.
 */
package com.quasator.thumbnailmaker.selectimage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.ThumbnailMakerActivity;
import com.quasator.thumbnailmaker.activity.ServerTestBase;
import com.quasator.thumbnailmaker.bean.ResourceBean;
import com.quasator.thumbnailmaker.bottomtab.BottomTabType;
import com.quasator.thumbnailmaker.common.DataHolder;
import com.quasator.thumbnailmaker.common.MyApplication;
import com.quasator.thumbnailmaker.data.CollectionManager;
import com.quasator.thumbnailmaker.data.ProjectArchive;
import com.quasator.thumbnailmaker.data.ProjectManager;
import com.quasator.thumbnailmaker.top.ImageText;
import com.quasator.thumbnailmaker.util.AppCacheDirs;
import com.quasator.thumbnailmaker.util.BitmapUtil;

import java.io.File;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The editor asks the picker for a picture and gets it back: a photo from the camera for a cell,
 * a background from the server for a sticker, a saved project to open.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class EditorPickTest extends ServerTestBase {

    /**
     * Runs the main looper for 200 ms of virtual time, so startup work posted with short delays
     * has run before a test touches the board.
     */
    private static ThumbnailMakerActivity editor() {
        ThumbnailMakerActivity editor = Robolectric.buildActivity(ThumbnailMakerActivity.class, new Intent().putExtra("type_ordinal", 0)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return editor;
    }

    /** The picker opened by the editor's request, showing the given tab. */
    private static BgSelectActivity picker(Intent request, int tab) {
        // setCurrentItem without smooth scrolling switches at once; idling lets the tab's fragment
        // attach before page() looks for it.
        BgSelectActivity picker = Robolectric.buildActivity(BgSelectActivity.class, request).setup().get();
        ((ViewPager) picker.findViewById(R.id.vp_bg_select)).setCurrentItem(tab, false);
        shadowOf(Looper.getMainLooper()).idle();
        return picker;
    }

    /**
     * Returns the first attached fragment of the class, or fails with its name when the tab did
     * not load.
     */
    private static <T extends Fragment> T page(BgSelectActivity picker, Class<T> type) {
        for (Fragment fragment : picker.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    private static View cell(RecyclerView rv, int position) {
        // A RecyclerView creates view holders only after measure and layout; without them
        // findViewHolderForAdapterPosition returns null and itemView throws.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 8000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * getIntExtra falls back to 0, so a missing source_type can never match the values 3 and 1
     * used here.
     */
    private static Intent result(BgSelectActivity picker, int sourceType) {
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent intent = shadowOf(picker).getResultIntent();
        assertEquals(sourceType, intent.getIntExtra("source_type", 0));
        return intent;
    }

    @Test
    public void aPhotoTakenWithTheCameraFillsTheTappedCell() throws Exception {
        // On a device Pictures lies under the external storage root that file_paths.xml shares.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        ThumbnailMakerActivity editor = editor();
        // A resolvable activity for ACTION_IMAGE_CAPTURE lets the picker launch the capture
        // intent.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera.app";
        camera.activityInfo.name = "camera.app.Capture";
        shadowOf(editor.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);

        // Asks for a picture for cell 0; the recorded intent is reused to deliver the result back.
        editor.onMaskClick(0);
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        BgSelectActivity picker = picker(pick.intent, 0);
        cell(page(picker, PhotoPickerFragment.class).getView().findViewById(R.id.rv_pic_display), 0).performClick();

        // Tapping position 0 of the photo grid makes the picker start the camera intent.
        ShadowActivity.IntentForResult capture = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output URI goes through the app's FileProvider authority.
        assertEquals("com.quasator.thumbnailmaker.provider", output.getAuthority());
        // The camera app writes its shot through the FileProvider URI.
        Bitmap shot = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        shot.eraseColor(Color.BLUE);
        // Writes a 40x30 blue PNG through the content resolver, as the camera app would.
        try (OutputStream out = picker.getContentResolver().openOutputStream(output)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The returned data is null, so the picker must read the photo from the output URI it
        // chose.
        shadowOf(picker).receiveResult(capture.intent, Activity.RESULT_OK, null);

        // Source type 3 marks a camera photo; its saved copy must be non-empty.
        Intent photo = result(picker, 3);
        String path = photo.getStringExtra("selected_img_path");
        assertTrue(new File(path).length() > 0);
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, photo);
        // The editor puts that file into region 0, the cell that asked.
        assertEquals(path, editor.getPaintBoard().regions.get(0).bgImage.getRealPath());
    }

    @Test
    public void aBackgroundNotOnTheDeviceIsDownloadedThenReplacesTheStickersPicture() throws Exception {
        // 4.jpg is not among the bundled backgrounds; the server holds it.
        File local = new File(DataHolder.backgroundDir, "4.jpg");
        // Deleting first makes the picker download the file whatever earlier runs left behind.
        local.delete();
        ThumbnailMakerActivity editor = editor();
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        String stickerPath = editor.getCacheDir() + "/sticker.png";
        BitmapUtil.writeBitmapAsPng(bitmap, stickerPath);
        ImageText sticker = editor.getPaintBoard().addSticker(stickerPath, "sticker.png", true, false);
        // The sticker is made the selected item, so the picked picture lands on it.
        editor.getPaintBoard().selectedItem = sticker;

        editor.openImage(sticker.imagePath);
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        // openImage starts the picker, opened here on tab 2, the background grid.
        BgSelectActivity picker = picker(pick.intent, 2);
        RecyclerView grid = (RecyclerView) page(picker, SelectBackgroundFragment.class).getView();
        // The spinner is looked up before the tap; position 3 is the cell whose file the later
        // assertions check, 4.jpg.
        View spinner = cell(grid, 3).findViewById(R.id.spin_kit);
        cell(grid, 3).performClick();
        assertEquals(View.VISIBLE, spinner.getVisibility());
        // waitFor polls until the spinner hides, which marks the end of the download.
        waitFor(() -> spinner.getVisibility() == View.GONE);
        // The download only fills the cell; the pick is a second tap.
        assertFalse(picker.isFinishing());
        // Equal lengths with the server's copy show the whole body was written.
        assertEquals(new File("stubs/server-data/files/src.assets.example/thumbnailmaker/background/4.jpg").length(), local.length());

        cell(grid, 3).performClick();
        // Source type 1 comes with the local path of the downloaded file.
        Intent background = result(picker, 1);
        assertEquals(local.getPath(), background.getStringExtra("selected_img_path"));
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, background);
        assertEquals(local.getPath(), sticker.imagePath);
        local.delete();
    }

    /** Picks the collected template from the picker's collected tab for cell 0; gives the cell's picture. */
    private static Bitmap pickCollected(ThumbnailMakerActivity editor, ResourceBean resource) throws Exception {
        editor.onMaskClick(0);
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        BgSelectActivity picker = picker(pick.intent, 4);
        // Calls onResourceClick directly instead of tapping, then waits for the picker to finish,
        // since the fetch or copy completes later.
        page(picker, SelectCollectFragment.class).onResourceClick(resource);
        waitFor(picker::isFinishing);

        Intent template = result(picker, 1);
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, template);
        // Gives the editor time to load the picked file into region 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(template.getStringExtra("selected_img_path"), editor.getPaintBoard().regions.get(0).bgImage.getRealPath());
        // A 40x30 render of the cell, whose centre pixel the caller compares.
        return editor.getPaintBoard().regions.get(0).bgImage.getTransformedBitmap(40, 30);
    }

    @Test
    public void aCollectedTemplateIsFetchedFromTheServerOrCopiedFromTheBundleAndFillsTheTappedCell() throws Exception {
        // Template 1 is listed on the stand-in server, its pack is not downloaded here.
        ResourceBean resource = new ResourceBean();
        // Id 1 with remote URLs and a free payInfo, so the picture comes from the server.
        resource.setResourceId(1);
        resource.setImageUrl("https://resources.example/image/1.png");
        resource.setPackUrl("https://resources.example/pack/1.zip");
        resource.setPayInfo("{\"type\":0,\"freeUse\":true}");
        // A template collected on the home grid keeps the bundled picture's name and id 0.
        ResourceBean bundled = new ResourceBean();
        // A relative image name with no id set; its picture is copied from
        // assets/template/featured/1.jpg.
        bundled.setImageUrl("featured/1.jpg");
        bundled.setPackUrl("https://cdn.example/thumbnailmaker/featured/1.zip");
        bundled.setPayInfo("{\"type\": 0, \"freeUse\": true}");
        // The collected list is set before the editor and picker are built.
        CollectionManager.getInstance().setCollectedResources(new ArrayList<>(Arrays.asList(resource, bundled)));
        ThumbnailMakerActivity editor = editor();

        // The server's picture is plain rgb(200, 40, 40).
        Bitmap cell = pickCollected(editor, resource);
        assertEquals(Color.rgb(200, 40, 40), cell.getPixel(cell.getWidth() / 2, cell.getHeight() / 2));
        Bitmap asset = BitmapFactory.decodeStream(editor.getAssets().open("template/featured/1.jpg"));
        cell = pickCollected(editor, bundled);
        // Comparing centre pixels holds whatever scale the cell applies to the asset.
        assertEquals(asset.getPixel(asset.getWidth() / 2, asset.getHeight() / 2), cell.getPixel(cell.getWidth() / 2, cell.getHeight() / 2));
    }

    @Test
    public void aProjectPickedAsProjectOpensOnTheBoard() throws Exception {
        ThumbnailMakerActivity saved = editor();
        // Selects template layout 1; the board then has two regions, which the reopened project
        // must keep.
        BottomTabType.TEMPLATE.onDataSelected(saved, null, 1);
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        String photo = saved.getCacheDir() + "/cell.png";
        BitmapUtil.writeBitmapAsPng(bitmap, photo);
        saved.getPaintBoard().setRegionImage(1, photo);
        // Saves and exits; the project's picture path and file directory are both named by
        // ProjectArchive.projectName.
        saved.saveThenExit();
        String picture = new File(DataHolder.thumbnailDir, ProjectArchive.projectName + ".png").getPath();
        String dir = AppCacheDirs.instance.getBaseDirectory() + ProjectArchive.projectName;

        ThumbnailMakerActivity editor = editor();
        editor.onMaskClick(0);
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        BgSelectActivity picker = picker(pick.intent, 3);
        RecyclerView grid = (RecyclerView) page(picker, SelectProjectFragment.class).getView();
        int row = 0;
        while (!ProjectManager.getInstance().getProjects().get(row).getPath().equals(picture)) row++;
        cell(grid, row).performClick();
        // The tap opens a dialog; ll_as_project chooses to open it as a project instead of as a
        // picture.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_as_project).performClick();

        assertTrue(picker.isFinishing());
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(2, editor.getPaintBoard().regions.size());
        // Region 1 now points at the project's own copy, template_1.png, in the project directory,
        // not at the cached cell.png.
        assertEquals(dir + "/template_1.png", editor.getPaintBoard().regions.get(1).bgImage.getRealPath());
    }
}
