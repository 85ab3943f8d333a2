package com.quasator.thumbnailmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import com.quasator.thumbnailmaker.bottomtab.BottomTabType;
import com.quasator.thumbnailmaker.common.DataHolder;
import com.quasator.thumbnailmaker.common.MyApplication;
import com.quasator.thumbnailmaker.data.ProjectArchive;
import com.quasator.thumbnailmaker.dialog.SaveTipDialog;
import com.quasator.thumbnailmaker.top.PaintBoardFrameLayout;
import com.quasator.thumbnailmaker.top.TemplateShapes;
import com.quasator.thumbnailmaker.util.AppCacheDirs;
import com.quasator.thumbnailmaker.util.BitmapUtil;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class ThumbnailMakerActivityTest {

    private static ThumbnailMakerActivity open(int type) {
        return open(new Intent().putExtra("type_ordinal", type));
    }

    private static ThumbnailMakerActivity open(Intent intent) {
        ThumbnailMakerActivity activity = Robolectric.buildActivity(ThumbnailMakerActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return activity;
    }

    private static String photo(ThumbnailMakerActivity activity, String name) {
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        String path = activity.getCacheDir() + "/" + name;
        BitmapUtil.writeBitmapAsPng(bitmap, path);
        return path;
    }

    @Test
    public void opensAThumbnailWithItsTabsAndOneEmptyCell() {
        ThumbnailMakerActivity activity = open(0);
        assertEquals(ThumbnailMakerActivity.MakingType.MAKING_THUMBNAIL, activity.getMakingType());
        assertEquals(BottomTabType.TEMPLATE, activity.getEditMode().enableFunction()[0]);
        assertEquals(1, activity.getPaintBoard().regions.size());
        assertEquals(TemplateShapes.getScreenWidth(), activity.getPaintBoard().getWidth());
        assertNull(activity.getPaintBoard().regions.get(0).bgImage.getRealPath());
    }

    @Test
    public void aChosenTemplateGetsItsCellsAndKeepsThePhotos() {
        ThumbnailMakerActivity activity = open(0);
        String path = photo(activity, "a.png");
        activity.getPaintBoard().setRegionImage(0, path);
        BottomTabType.TEMPLATE.onDataSelected(activity, null, 12);
        assertEquals(TemplateShapes.regionCounts[12], activity.getPaintBoard().regions.size());
        assertEquals(12, PaintBoardFrameLayout.currentTemplate);
        assertEquals(path, activity.getPaintBoard().regions.get(0).bgImage.getRealPath());
    }

    @Test
    public void aPickedPhotoGoesIntoTheTappedCell() {
        ThumbnailMakerActivity activity = open(0);
        BottomTabType.TEMPLATE.onDataSelected(activity, null, 1);
        activity.onMaskClick(1);
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        String path = photo(activity, "b.png");
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra("selected_img_path", path));
        assertEquals(path, activity.getPaintBoard().regions.get(1).bgImage.getRealPath());
        assertNull(activity.getPaintBoard().regions.get(0).bgImage.getRealPath());
    }

    @Test
    public void aCoverGivesTheBoardItsProportions() {
        ThumbnailMakerActivity activity = open(2);
        BottomTabType.COVER.onDataSelected(activity, null, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        PaintBoardFrameLayout board = activity.getPaintBoard();
        assertEquals(1, board.regions.size());
        assertEquals(board.getWidth(), board.getHeight());
    }

    @Test
    public void aSavedProjectReopensWithItsTemplateAndPhotos() {
        ThumbnailMakerActivity first = open(0);
        BottomTabType.TEMPLATE.onDataSelected(first, null, 1);
        first.getPaintBoard().setRegionImage(1, photo(first, "d.png"));
        first.saveProject();
        String dir = AppCacheDirs.instance.getBaseDirectory() + ProjectArchive.projectName;
        ThumbnailMakerActivity second = open(new Intent().putExtra("type_ordinal", 0).putExtra("edit_json", dir));
        PaintBoardFrameLayout board = second.getPaintBoard();
        assertEquals(2, board.regions.size());
        assertNull(board.regions.get(0).bgImage.getRealPath());
        assertEquals(dir + "/template_1.png", board.regions.get(1).bgImage.getRealPath());
    }

    @Test
    public void theLayerListMirrorsTheLayersAndSelectsOne() {
        ThumbnailMakerActivity activity = open(0);
        PaintBoardFrameLayout board = activity.getPaintBoard();
        board.addSticker(photo(activity, "s1.png"), "s1.png", false, false);
        board.addSticker(photo(activity, "s2.png"), "s2.png", false, false);
        activity.clickLayerTop();
        assertEquals(View.VISIBLE, activity.mRlLayer.getVisibility());
        assertEquals(2, activity.layerAdapter.getItemCount());
        // The list starts with the top layer.
        activity.selectLayer(0);
        assertSame(board.itemContainer.getChildAt(1), board.selectedItem);
        activity.layerAdapter.moveLayer(0, 1);
        assertSame(board.selectedItem, board.itemContainer.getChildAt(0));
    }

    @Test
    public void leavingAsksWhetherToSave() {
        ThumbnailMakerActivity activity = open(0);
        activity.clickCancel();
        assertTrue(ShadowDialog.getLatestDialog() instanceof SaveTipDialog);
    }

    @Test
    public void doneSavesTheProjectAndOpensTheFinishScreenWithThePicture() {
        ThumbnailMakerActivity activity = open(1);
        activity.getPaintBoard().setRegionImage(0, photo(activity, "c.png"));
        activity.clickDone();
        Intent finish = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.quasator.thumbnailmaker.finish.FinishActivity", finish.getComponent().getClassName());
        File picture = new File(finish.getStringExtra("pic_path"));
        assertEquals(new File(DataHolder.bannerDir, ProjectArchive.projectName + ".png"), picture);
        assertTrue(picture.exists());
        assertTrue(new File(AppCacheDirs.instance.getBaseDirectory() + ProjectArchive.projectName, "config.json").exists());
    }
}
