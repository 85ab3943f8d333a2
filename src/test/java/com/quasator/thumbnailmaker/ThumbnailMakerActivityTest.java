/*
 * Robolectric tests that drive the thumbnail editor through its intent extras, bottom tabs, board
 * touches and save paths, then check the board's cells, photos and layers and the screens it
 * starts. Each test opens the editor through open, which sets it up, records it in the static
 * opened list and runs the main looper for 200 ms. tearDown then unregisters every recorded
 * activity from the default EventBus and clears ProjectArchive.secondEdit, so no state carries
 * into the next test. Helpers build multi-finger MotionEvents, map a photo's matrix to board
 * points, write small red PNGs into the cache directory and find a shown tab fragment by class.
 */
package com.quasator.thumbnailmaker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.ExifInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.quasator.thumbnailmaker.activity.ProActivity;
import com.quasator.thumbnailmaker.bean.ProjectBean;
import com.quasator.thumbnailmaker.bean.ResourceBean;
import com.quasator.thumbnailmaker.bottomtab.BottomTabType;
import com.quasator.thumbnailmaker.bottomtab.cover.CoverFragment;
import com.quasator.thumbnailmaker.bottomtab.template.TemplateTabFragment;
import com.quasator.thumbnailmaker.common.DataHolder;
import com.quasator.thumbnailmaker.common.MyApplication;
import com.quasator.thumbnailmaker.data.ProjectArchive;
import com.quasator.thumbnailmaker.data.ProjectManager;
import com.quasator.thumbnailmaker.dialog.ChangePictureDialog;
import com.quasator.thumbnailmaker.dialog.ChannelHelpDialog;
import com.quasator.thumbnailmaker.dialog.Debounce;
import com.quasator.thumbnailmaker.dialog.SaveTipDialog;
import com.quasator.thumbnailmaker.setting.option.PicOpOptionActivity;
import com.quasator.thumbnailmaker.top.BgImage;
import com.quasator.thumbnailmaker.top.ImageText;
import com.quasator.thumbnailmaker.top.PaintBoardFrameLayout;
import com.quasator.thumbnailmaker.top.TemplateShapes;
import com.quasator.thumbnailmaker.util.AppCacheDirs;
import com.quasator.thumbnailmaker.util.BitmapUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class ThumbnailMakerActivityTest {

    /**
     * Opens the editor for a making type given as an ordinal in the type_ordinal extra. In these
     * tests 0 is MAKING_THUMBNAIL with the TEMPLATE tab first, and 2 starts on the COVER tab.
     */
    private static ThumbnailMakerActivity open(int type) {
        return open(new Intent().putExtra("type_ordinal", type));
    }

    private static ThumbnailMakerActivity open(Intent intent) {
        // buildActivity(...).setup() runs create, start, post-create, resume and visible on the
        // given intent.
        ThumbnailMakerActivity activity = Robolectric.buildActivity(ThumbnailMakerActivity.class, intent).setup().get();
        // Recorded before anything else can fail, so tearDown unregisters it even when an
        // assertion below throws.
        opened.add(activity);
        // Advancing the simulated clock by 200 ms runs the tasks the activity posted during setup
        // before the test reads the board or its tabs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return activity;
    }

    /**
     * Moves the main looper's clock forward by millis and runs every task that falls due in that
     * span.
     */
    private static void idle(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Static, so it outlives each test instance; tearDown must empty it after every test or old
     * activities would be unregistered again and again.
     */
    private static final List<Activity> opened = new ArrayList<>();

    @After
    public void tearDown() {
        // One test turns this static flag on by opening a downloaded pack; resetting it keeps
        // later tests on a first edit.
        ProjectArchive.secondEdit = false;
        // Never destroyed here, so they would still hear the board's events in later tests.
        for (Activity activity : opened) {
            EventBus.getDefault().unregister(activity);
        }
        opened.clear();
    }

    /**
     * Returns the first fragment of the given class among those the tab manager holds, and fails
     * the test with the class's simple name when there is none.
     */
    private static <T> T tab(ThumbnailMakerActivity activity, Class<T> cls) {
        for (Fragment fragment : activity.getTabManager().getFragments()) {
            if (cls.isInstance(fragment)) return cls.cast(fragment);
        }
        throw new AssertionError(cls.getSimpleName() + " not shown");
    }

    /** One event with a finger at each x, y pair. */
    private static void touch(View view, int action, float... xy) {
        // Pointer i takes its x from xy[2i] and its y from xy[2i+1]. With an odd count, the last
        // value is dropped by the integer division.
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[xy.length / 2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xy.length / 2];
        for (int i = 0; i < properties.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            // Ids run 0, 1, … in pointer order, matching the pointer index that callers shift into
            // ACTION_POINTER_DOWN and ACTION_POINTER_UP.
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // Down time and event time are both now, so each event looks like a fresh gesture start to
        // any code that measures time between them.
        long now = SystemClock.uptimeMillis();
        // The trailing arguments are meta state 0, button state 0, x and y precision 1, device 0,
        // edge flags 0, source 0 and flags 0. Dispatching through the view sends the event down
        // its normal touch path.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, properties.length, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    /**
     * A single move carries the whole offset, so the view sees the drag in one step; the up is at
     * the end point so no further movement is reported.
     */
    private static void drag(View view, float x, float y, float dx, float dy) {
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        touch(view, MotionEvent.ACTION_MOVE, x + dx, y + dy);
        touch(view, MotionEvent.ACTION_UP, x + dx, y + dy);
    }

    /** Where the photo's origin and the point one pixel right of it are drawn. */
    private static float[] mapped(BgImage image) {
        // The first mapped point gives the translation. The vector from it to the second gives
        // scale and rotation: under scale 2 and a quarter turn, (1,0)-(0,0) maps to a vector of
        // length 2 at right angles to the x axis.
        float[] points = {0, 0, 1, 0};
        image.currentMatrix.mapPoints(points);
        return points;
    }

    private static String photo(ThumbnailMakerActivity activity, String name) {
        // 40 by 30 solid red, written as PNG, so the board gets a real decodable image with a
        // known size.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        String path = activity.getCacheDir() + "/" + name;
        BitmapUtil.writeBitmapAsPng(bitmap, path);
        return path;
    }

    @Test
    public void opensAThumbnailWithItsTabsAndOneEmptyCell() {
        // With type 0 the board starts with one empty cell and is as wide as TemplateShapes
        // reports the screen to be.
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
        // Selecting template 12 straight through the tab type runs the same handler as a tap in
        // the tab.
        BottomTabType.TEMPLATE.onDataSelected(activity, null, 12);
        // The cell count comes from TemplateShapes.regionCounts. The photo set in cell 0 before
        // the switch must still be in cell 0 afterwards.
        assertEquals(TemplateShapes.regionCounts[12], activity.getPaintBoard().regions.size());
        assertEquals(12, PaintBoardFrameLayout.currentTemplate);
        assertEquals(path, activity.getPaintBoard().regions.get(0).bgImage.getRealPath());
    }

    @Test
    public void aTemplateIsChosenInItsTabAndALockedOneOpensTheProPage() {
        ThumbnailMakerActivity activity = open(0);
        // The tab lists the templates once its list has been laid out.
        idle(700);
        // Each click below builds the item view for a position from the grid's adapter and clicks
        // it. Position 1 gives currentTemplate 1 with two cells.
        GridView grid = tab(activity, TemplateTabFragment.class).getView().findViewById(R.id.gv_frag_template);
        grid.getAdapter().getView(1, null, grid).performClick();
        assertEquals(2, activity.getPaintBoard().regions.size());
        assertEquals(1, PaintBoardFrameLayout.currentTemplate);
        // Template 3 is a pro one.
        grid.getAdapter().getView(2, null, grid).performClick();
        // A locked template starts ProActivity instead. The next assertion checks that the board
        // kept the two cells of template 1.
        assertEquals(ProActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(2, activity.getPaintBoard().regions.size());
    }

    @Test
    public void aPickedPhotoGoesIntoTheTappedCell() {
        ThumbnailMakerActivity activity = open(0);
        BottomTabType.TEMPLATE.onDataSelected(activity, null, 1);
        // Cell 1's add button starts a picker for a result rather than picking at once.
        activity.getPaintBoard().regions.get(1).addButton.performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        String path = photo(activity, "b.png");
        // The result is answered against the request's own intent, so it reaches the callback of
        // that launch. The path in selected_img_path must land in cell 1 only.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra("selected_img_path", path));
        assertEquals(path, activity.getPaintBoard().regions.get(1).bgImage.getRealPath());
        assertNull(activity.getPaintBoard().regions.get(0).bgImage.getRealPath());
    }

    @Test
    public void aCoverFromTheCoverTabGivesTheBoardItsProportions() {
        ThumbnailMakerActivity activity = open(2);
        assertEquals(BottomTabType.COVER, activity.getEditMode().enableFunction()[0]);
        PaintBoardFrameLayout board = activity.getPaintBoard();
        // The tab starts on the first cover, a square one.
        assertEquals(1, board.regions.size());
        assertEquals(board.getWidth(), board.getHeight());
        GridView grid = tab(activity, CoverFragment.class).getView().findViewById(R.id.gv);
        // Position 1 of the cover grid is a 1280 by 720 cover; the board's width-to-height ratio
        // must match it within 0.01 and it must still have one cell.
        grid.getAdapter().getView(1, null, grid).performClick();
        // Idling lets layout work posted by the click run before the board's size is read.
        idle(100);
        assertEquals(1280f / 720f, (float) board.getWidth() / board.getHeight(), 0.01f);
        assertEquals(1, board.regions.size());
    }

    @Test
    public void aSavedCoverReopensInItsFormat() {
        ThumbnailMakerActivity first = open(2);
        GridView grid = tab(first, CoverFragment.class).getView().findViewById(R.id.gv);
        grid.getAdapter().getView(1, null, grid).performClick();
        // The project is saved with the wide cover chosen. The second editor is then opened on the
        // project's folder through edit_json, and its board must come back at 1280:720 rather than
        // square.
        first.saveProject();
        // The saved project's folder is projectName under the cache base directory, as the
        // reopening below relies on.
        String dir = AppCacheDirs.instance.getBaseDirectory() + ProjectArchive.projectName;
        PaintBoardFrameLayout board = open(new Intent().putExtra("type_ordinal", 2).putExtra("edit_json", dir)).getPaintBoard();
        // An extra 500 ms beyond open's 200 ms before the reopened board's size is measured.
        idle(500);
        assertEquals(1280f / 720f, (float) board.getWidth() / board.getHeight(), 0.01f);
    }

    @Test
    public void aPhotoIsMovedZoomedAndTurnedInItsCell() {
        ThumbnailMakerActivity activity = open(0);
        PaintBoardFrameLayout board = activity.getPaintBoard();
        board.setRegionImage(0, photo(activity, "m.png"));
        BgImage image = board.regions.get(0).bgImage;
        // The board's centre, inside the single cell's photo.
        float x = board.getWidth() / 2f, y = board.getHeight() / 2f;
        float[] start = mapped(image);
        drag(board, x, y, 30, 20);
        float[] moved = mapped(image);
        // A one-finger drag of 30, 20 must move the mapped origin by exactly 30, 20, with no
        // scaling.
        assertEquals(30f, moved[0] - start[0], 0.01f);
        assertEquals(20f, moved[1] - start[1], 0.01f);

        // Two fingers 100 px apart across end 200 px apart upright: twice the size, a quarter turn.
        touch(board, MotionEvent.ACTION_DOWN, x - 50, y);
        // The pointer index 1 shifted into the action marks the second finger as the one going
        // down. From here on every event lists both fingers until the pointer up.
        touch(board, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), x - 50, y, x + 50, y);
        touch(board, MotionEvent.ACTION_MOVE, x, y - 100, x, y + 100);
        touch(board, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), x, y - 100, x, y + 100);
        // The last event carries only the remaining finger.
        touch(board, MotionEvent.ACTION_UP, x, y - 100);
        float[] turned = mapped(image);
        // The length of the mapped unit vector is the matrix's scale, so after must be twice
        // before within 1%.
        double before = Math.hypot(moved[2] - moved[0], moved[3] - moved[1]);
        double after = Math.hypot(turned[2] - turned[0], turned[3] - turned[1]);
        assertEquals(2 * before, after, 0.01 * after);
        // A cosine of 0 between the vectors before and after the gesture means the photo turned by
        // a right angle, either way.
        double dot = (moved[2] - moved[0]) * (turned[2] - turned[0]) + (moved[3] - moved[1]) * (turned[3] - turned[1]);
        assertEquals(0, dot / (before * after), 0.01);
    }

    @Test
    public void aTappedPhotoOffersItsRemovalAndTheDeleteButtonEmptiesTheCell() throws Exception {
        Debounce.reset();
        ThumbnailMakerActivity activity = open(0);
        PaintBoardFrameLayout board = activity.getPaintBoard();
        String path = photo(activity, "r.png");
        board.setRegionImage(0, path);
        float x = board.getWidth() / 2f, y = board.getHeight() / 2f;
        // A down and an up at the same point with no move is a tap. On a cell holding a photo it
        // shows ChangePictureDialog.
        touch(board, MotionEvent.ACTION_DOWN, x, y);
        touch(board, MotionEvent.ACTION_UP, x, y);
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu instanceof ChangePictureDialog);
        // The remove entry clears the cell after a short delay, so the check waits 100 ms.
        menu.findViewById(R.id.tv_remove).performClick();
        idle(100);
        assertNull(board.regions.get(0).bgImage.getRealPath());

        board.setRegionImage(0, path);
        // The cell's own delete button empties it without a menu and brings its add button back
        // into view.
        board.regions.get(0).deleteButton.performClick();
        assertNull(board.regions.get(0).bgImage.getRealPath());
        assertEquals(View.VISIBLE, board.regions.get(0).addButton.getVisibility());
    }

    @Test
    public void aSavedProjectReopensWithItsTemplateAndPhotos() {
        ThumbnailMakerActivity first = open(0);
        // Template 1 gives two cells; only cell 1 gets a photo.
        BottomTabType.TEMPLATE.onDataSelected(first, null, 1);
        first.getPaintBoard().setRegionImage(1, photo(first, "d.png"));
        first.saveProject();
        String dir = AppCacheDirs.instance.getBaseDirectory() + ProjectArchive.projectName;
        // Reopening from the saved folder restores both cells. Cell 1 points at template_1.png
        // inside that folder instead of the cache file d.png, and cell 0 stays empty.
        ThumbnailMakerActivity second = open(new Intent().putExtra("type_ordinal", 0).putExtra("edit_json", dir));
        PaintBoardFrameLayout board = second.getPaintBoard();
        assertEquals(2, board.regions.size());
        assertNull(board.regions.get(0).bgImage.getRealPath());
        assertEquals(dir + "/template_1.png", board.regions.get(1).bgImage.getRealPath());
    }

    @Test
    public void aDownloadedPackOpensAsASecondEditOfItsProject() {
        ThumbnailMakerActivity first = open(0);
        BottomTabType.TEMPLATE.onDataSelected(first, null, 1);
        first.saveProject();
        String pack = AppCacheDirs.instance.getBaseDirectory() + ProjectArchive.projectName;
        // res_json carries the bean as fastjson text; its resource id 7 must come back as the
        // editor's templateId string "7".
        ResourceBean resource = new ResourceBean();
        resource.setResourceId(7);
        // The extras of ResourceDownloadActivity.launchEditor: the pack's folder comes as pic_path.
        ThumbnailMakerActivity second = open(new Intent().putExtra("type_ordinal", 0).putExtra("pic_path", pack)
                .putExtra("edit_json", (String) null).putExtra("second_edit", true).putExtra("res_json", JSON.toJSONString(resource)));
        // With edit_json null, the layout is read from the folder in pic_path: template 1's two
        // cells. second_edit sets the static ProjectArchive.secondEdit.
        assertEquals(2, second.getPaintBoard().regions.size());
        assertTrue(ProjectArchive.secondEdit);
        assertEquals("7", second.templateId);
    }

    @Test
    public void theLayerListMirrorsTheLayersAndSelectsOne() {
        ThumbnailMakerActivity activity = open(0);
        PaintBoardFrameLayout board = activity.getPaintBoard();
        // The second sticker added becomes the top layer, at item container index 1.
        board.addSticker(photo(activity, "s1.png"), "s1.png", false, false);
        board.addSticker(photo(activity, "s2.png"), "s2.png", false, false);
        // clickLayerTop shows the layer panel with one row per layer.
        activity.clickLayerTop();
        assertEquals(View.VISIBLE, activity.mRlLayer.getVisibility());
        assertEquals(2, activity.layerAdapter.getItemCount());
        // The rows exist only after the list has been laid out on the looper.
        idle(100);
        // The list starts with the top layer.
        View row = activity.mRvLayer.getChildAt(0);
        row.performClick();
        // The first row is the top layer, so clicking it selects the container's child 1.
        assertSame(board.itemContainer.getChildAt(1), board.selectedItem);
        // Held, then dragged past its neighbour.
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getHeight() / 2f;
        float next = x + 1.2f * (activity.mRvLayer.getChildAt(1).getLeft() - row.getLeft());
        touch(activity.mRvLayer, MotionEvent.ACTION_DOWN, x, y);
        // Holding still past the long-press timeout starts the row drag.
        idle(700);
        // The list hands the drag over at the first move; the second one moves the row.
        touch(activity.mRvLayer, MotionEvent.ACTION_MOVE, x, y);
        touch(activity.mRvLayer, MotionEvent.ACTION_MOVE, next, y);
        touch(activity.mRvLayer, MotionEvent.ACTION_UP, next, y);
        idle(100);
        // The selected layer has moved to index 0, the bottom of the container, so reordering rows
        // reorders the board's layers.
        assertSame(board.selectedItem, board.itemContainer.getChildAt(0));
    }

    @Test
    public void aLockedLayerStaysWhereItIs() {
        ThumbnailMakerActivity activity = open(0);
        PaintBoardFrameLayout board = activity.getPaintBoard();
        // Unselected: the first touch selects a layer and drags it at once.
        ImageText layer = board.addSticker(photo(activity, "l.png"), "l.png", false, false);
        idle(100);
        // Index 2 of a Matrix's values is the x translation.
        float[] start = new float[9];
        layer.currentMatrix.getValues(start);
        float x = board.getWidth() / 2f, y = board.getHeight() / 2f;
        // Locked only after the sticker is placed, so the drag must still select the layer but
        // leave its matrix where it was.
        layer.locked = true;
        drag(board, x, y, 30, 20);
        float[] values = new float[9];
        layer.currentMatrix.getValues(values);
        assertEquals(start[2], values[2], 0.01f);
        assertSame(layer, board.selectedItem);
        // Deselected and unlocked, the same drag moves the layer by 30 in x.
        layer.setSelect(false);
        layer.locked = false;
        drag(board, x, y, 30, 20);
        layer.currentMatrix.getValues(values);
        assertEquals(start[2] + 30f, values[2], 0.01f);
    }

    /** Back, then "save" and "yes" in the tip that asks. */
    private static void leaveWithSave(ThumbnailMakerActivity activity) {
        activity.clickCancel();
        // The test fails here if back shows anything but the save tip.
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip instanceof SaveTipDialog);
        tip.findViewById(R.id.ll_save).performClick();
        tip.findViewById(R.id.btn_yes).performClick();
        // Lets the work after the confirmation run before callers check isFinishing.
        idle(100);
    }

    @Test
    public void leavingWithSaveKeepsAProjectThatMyProjectsReopens() throws Exception {
        Debounce.reset();
        ThumbnailMakerActivity activity = open(0);
        BottomTabType.TEMPLATE.onDataSelected(activity, null, 1);
        activity.getPaintBoard().setRegionImage(1, photo(activity, "e.png"));
        leaveWithSave(activity);
        assertTrue(activity.isFinishing());
        // Leaving with save finishes the editor and starts MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        String name = ProjectArchive.projectName;
        ProjectBean project = null;
        for (ProjectBean each : ProjectManager.getInstance().loadProjects()) {
            // The saved picture is found among ProjectManager's projects by its file name,
            // projectName.png. If none matches, project stays null and the test fails at getPath
            // below.
            if (new File(each.getPath()).getName().equals(name + ".png")) project = each;
        }
        // The extras of HistoryProjectFragment.openProject.
        Intent intent = new Intent().putExtra("pic_path", project.getPath()).putExtra("type_ordinal", project.getType()).putExtra("from_edit", true);
        PicOpOptionActivity reopened = Robolectric.buildActivity(PicOpOptionActivity.class, intent).setup().get();
        // Recorded as well, so tearDown unregisters this editor too.
        opened.add(reopened);
        idle(200);
        PaintBoardFrameLayout board = reopened.getPaintBoard();
        assertEquals(2, board.regions.size());
        assertNull(board.regions.get(0).bgImage.getRealPath());
        // The reopened editor shows template 1's two cells, with cell 1 on template_1.png in the
        // project's folder.
        assertEquals(AppCacheDirs.instance.getBaseDirectory() + name + "/template_1.png", board.regions.get(1).bgImage.getRealPath());
    }

    @Test
    public void savingLeavesAPhotoTurnedByItsExifAsItWas() throws Exception {
        Debounce.reset();
        ThumbnailMakerActivity activity = open(0);
        File photo = new File(activity.getCacheDir(), "turned.jpg");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The orientation tag is written before the bytes are read. Any rewrite of the source file
        // during the save then shows up as a byte difference.
        ExifInterface exif = new ExifInterface(photo.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        byte[] taken = Files.readAllBytes(photo.toPath());
        // A JPEG tagged as turned a quarter turn is put in the only cell before leaving with save.
        activity.getPaintBoard().setRegionImage(0, photo.getPath());
        leaveWithSave(activity);
        assertTrue(activity.isFinishing());
        assertArrayEquals(taken, Files.readAllBytes(photo.toPath()));
    }

    @Test
    public void leavingWithSaveStaysWhenThePictureCannotBeWritten() throws Exception {
        Debounce.reset();
        ThumbnailMakerActivity activity = open(0);
        // A plain file where the pictures' folder goes.
        File dir = new File(DataHolder.thumbnailDir);
        File[] pictures = dir.listFiles();
        // The folder is emptied and removed, and a plain file takes its name, so writing a picture
        // into it fails.
        for (int i = 0; pictures != null && i < pictures.length; i++) pictures[i].delete();
        dir.delete();
        assertTrue(dir.createNewFile());
        try {
            leaveWithSave(activity);
            // On failure the editor stays open and shows editor_save_failed as a toast.
            assertFalse(activity.isFinishing());
            assertEquals(activity.getString(R.string.editor_save_failed), ShadowToast.getTextOfLatestToast());
        } finally {
            // Removed whatever the outcome, so later tests can create the pictures' folder again.
            dir.delete();
        }
    }

    @Test
    public void doneSavesTheProjectAndOpensTheFinishScreenWithThePicture() {
        ThumbnailMakerActivity activity = open(1);
        activity.getPaintBoard().setRegionImage(0, photo(activity, "c.png"));
        // With type 1, done writes the picture into DataHolder.bannerDir as projectName.png and
        // passes that path to FinishActivity under pic_path.
        activity.clickDone();
        Intent finish = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.quasator.thumbnailmaker.finish.FinishActivity", finish.getComponent().getClassName());
        File picture = new File(finish.getStringExtra("pic_path"));
        assertEquals(new File(DataHolder.bannerDir, ProjectArchive.projectName + ".png"), picture);
        assertTrue(picture.exists());
        // The project's config.json sits in its folder under the cache base directory.
        assertTrue(new File(AppCacheDirs.instance.getBaseDirectory() + ProjectArchive.projectName, "config.json").exists());
    }

    @Test
    public void theBannerEditorsHelpTellsHowChannelArtIsCut() throws Exception {
        Debounce.reset();
        ThumbnailMakerActivity activity = open(1);
        // The help button in the banner editor's template tab shows ChannelHelpDialog, and its
        // close view dismisses it.
        tab(activity, TemplateTabFragment.class).getView().findViewById(R.id.btn_help_frag_template).performClick();
        Dialog help = ShadowDialog.getLatestDialog();
        assertTrue(help instanceof ChannelHelpDialog && help.isShowing());
        help.findViewById(R.id.tv_close).performClick();
        assertFalse(help.isShowing());
    }
}
