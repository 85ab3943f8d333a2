/*
 * Drives each bottom tab of ThumbnailMakerActivity under Robolectric with native graphics, then
 * checks what the paint board holds or renders. Every test opens the editor with type_ordinal 0
 * and advances the main looper after each step through idle(). Tabs are opened by index and their
 * fragments found by class. Results are read from board fields, from the centre pixel of a
 * region's photo, or from whole renders compared with sameAs. Manager singletons, static board
 * fields and downloaded config files are shared between tests, so the tests that change them put
 * them back in finally blocks.
 */
package com.quasator.thumbnailmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.quasator.thumbnailmaker.activity.ServerTestBase;
import com.quasator.thumbnailmaker.adapter.FilterItemAdapter;
import com.quasator.thumbnailmaker.adapter.TextColorAdapter;
import com.quasator.thumbnailmaker.bean.FilterBean;
import com.quasator.thumbnailmaker.bean.FontMappedBean;
import com.quasator.thumbnailmaker.bean.FontPreInstallBean;
import com.quasator.thumbnailmaker.bean.ShapeImageBean;
import com.quasator.thumbnailmaker.bean.TextBean;
import com.quasator.thumbnailmaker.bottomtab.adjust.BrightnessContrastFragment;
import com.quasator.thumbnailmaker.bottomtab.filter.BitmapFilter;
import com.quasator.thumbnailmaker.bottomtab.filter.FilterFragment;
import com.quasator.thumbnailmaker.bottomtab.scrawl.ScrawlConfig;
import com.quasator.thumbnailmaker.bottomtab.scrawl.ScrawlFragment;
import com.quasator.thumbnailmaker.bottomtab.scrawl.color.ScrawlColorFragment;
import com.quasator.thumbnailmaker.bottomtab.shape.ShapeFragment;
import com.quasator.thumbnailmaker.bottomtab.sticker.StickerFragment;
import com.quasator.thumbnailmaker.bottomtab.text.BottomTabPage;
import com.quasator.thumbnailmaker.bottomtab.text.TextEditorFragment;
import com.quasator.thumbnailmaker.bottomtab.text.fragment.AligningFragment;
import com.quasator.thumbnailmaker.bottomtab.text.fragment.FontFragment;
import com.quasator.thumbnailmaker.bottomtab.text.fragment.Rotate3dFragment;
import com.quasator.thumbnailmaker.bottomtab.text.fragment.color.BackgroundFragment;
import com.quasator.thumbnailmaker.bottomtab.text.fragment.color.ContourFragment;
import com.quasator.thumbnailmaker.bottomtab.text.fragment.color.FontPreInstallFragment;
import com.quasator.thumbnailmaker.bottomtab.text.fragment.color.ShadowFragment;
import com.quasator.thumbnailmaker.bottomtab.text.fragment.color.TextColorFragment;
import com.quasator.thumbnailmaker.common.MyApplication;
import com.quasator.thumbnailmaker.data.AppConfig;
import com.quasator.thumbnailmaker.data.FilterManager;
import com.quasator.thumbnailmaker.data.FontManager;
import com.quasator.thumbnailmaker.data.FontPreinstallManager;
import com.quasator.thumbnailmaker.data.GradientManager;
import com.quasator.thumbnailmaker.data.HomeCategoryManager;
import com.quasator.thumbnailmaker.data.ProjectArchive;
import com.quasator.thumbnailmaker.data.ShapeManager;
import com.quasator.thumbnailmaker.data.StickerManager;
import com.quasator.thumbnailmaker.data.TextureCache;
import com.quasator.thumbnailmaker.dialog.Debounce;
import com.quasator.thumbnailmaker.fragment.shape.ColorFragment;
import com.quasator.thumbnailmaker.fragment.shape.StrokeFragment;
import com.quasator.thumbnailmaker.top.BitmapMatrixHolder;
import com.quasator.thumbnailmaker.top.CollageAdjustLayout;
import com.quasator.thumbnailmaker.top.ImageText;
import com.quasator.thumbnailmaker.top.PaintBoardFrameLayout;
import com.quasator.thumbnailmaker.util.AppCacheDirs;
import com.quasator.thumbnailmaker.util.BitmapUtil;
import com.quasator.thumbnailmaker.util.FileUtil;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;


/**
 * Each tool of the editor, run from its tab, changes what the board draws or saves.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorToolsTest extends ServerTestBase {

    private static void idle() {
        // Posted work such as layout and fragment transactions runs only as the paused main looper
        // is advanced, so the tests call this after each step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    private static ThumbnailMakerActivity open() {
        ThumbnailMakerActivity activity = Robolectric.buildActivity(ThumbnailMakerActivity.class, new Intent().putExtra("type_ordinal", 0)).setup().get();
        // The idle lets the work posted during setup finish before a test touches the board.
        idle();
        return activity;
    }

    /** A grey photo in the first cell. */
    private static void greyPhoto(ThumbnailMakerActivity activity) {
        // Color.GRAY has every channel at 136, so any filter or adjustment shows up as a changed
        // centre pixel.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        String path = activity.getCacheDir() + "/grey.png";
        // setRegionImage takes a file path, so the bitmap is written to the cache directory first.
        BitmapUtil.writeBitmapAsPng(bitmap, path);
        activity.getPaintBoard().setRegionImage(0, path);
    }

    private static int savedPixel(ThumbnailMakerActivity activity) {
        // Renders region 0's transformed photo at its own 40 by 30 size and reads the centre pixel
        // at (20, 15).
        return activity.getPaintBoard().regions.get(0).bgImage.getTransformedBitmap(40, 30).getPixel(20, 15);
    }

    private static <T> T find(List<Fragment> fragments, Class<T> cls) {
        for (Fragment fragment : fragments) {
            // The first fragment of the class is returned; if the tab did not show one, an
            // AssertionError naming the class fails the test.
            if (cls.isInstance(fragment)) return cls.cast(fragment);
        }
        throw new AssertionError(cls.getSimpleName() + " not shown");
    }

    /** Opens bottom tab i (0 template, 1 text, 2 sticker, 3 filter, 4 adjust, 5 scrawl, 6 shape). */
    private static <T> T tab(ThumbnailMakerActivity activity, int i, Class<T> cls) {
        activity.getBottomFragment().selectTab(i);
        idle();
        return find(activity.getBottomFragment().getFragments(), cls);
    }

    @Test
    public void aFilterFromTheFilterTabTintsThePhotos() {
        ThumbnailMakerActivity activity = open();
        greyPhoto(activity);
        // The warm filter is handed to the tab as if its tile had been picked; the region's
        // currentFilter must then carry its name.
        tab(activity, 3, FilterFragment.class).onFilterSelected(FilterManager.getInstance().getItemMap().get("warm.png"));
        assertNotEquals(Color.GRAY, savedPixel(activity));
        assertEquals("warm.png", activity.getPaintBoard().regions.get(0).bgImage.currentFilter.name);
    }

    @Test
    public void aFilterNotOnDiskIsDownloadedBeforeItApplies() throws Exception {
        ThumbnailMakerActivity activity = open();
        greyPhoto(activity);
        FilterFragment filterTab = tab(activity, 3, FilterFragment.class);
        // A filter built here rather than taken from FilterManager; its vivid.png is expected in
        // AppConfig.filterDirPath only after the click has fetched it.
        FilterBean.ItemBean vivid = new FilterBean.ItemBean();
        vivid.setFilename("vivid.png");
        vivid.setThumbnail("vivid_preview.jpg");
        vivid.setBitmapFilter(new BitmapFilter(false, "vivid.png", Collections.emptyList(), Arrays.asList("vivid.png"), false));
        // The adapter gets a 9 by 9 preview and filterTab, so the filter is applied through the
        // tab that is on screen.
        FilterItemAdapter adapter = new FilterItemAdapter(activity, Bitmap.createBitmap(9, 9, Bitmap.Config.ARGB_8888), Arrays.asList(vivid), "", filterTab);
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onItemClick(vivid, 0, (FilterItemAdapter.FilterItemViewHolder) holder, holder.itemView);
        // Polls up to 100 times at 50 ms, about 5 seconds, advancing the looper each time, and
        // stops as soon as the centre pixel is no longer grey.
        for (int i = 0; i < 100 && savedPixel(activity) == Color.GRAY; i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(new File(AppConfig.filterDirPath + "vivid.png").exists());
        assertNotEquals(Color.GRAY, savedPixel(activity));
        // The tile of the applied filter is marked, though its preview has another name.
        adapter.onBindViewHolder(holder, 0);
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.iv_select).getVisibility());
    }

    @Test
    public void aStickerFromTheStickerTabBecomesALayer() {
        ThumbnailMakerActivity activity = open();
        // The first available sticker goes straight to the tab's selection handler, which must add
        // exactly one child to itemContainer.
        tab(activity, 2, StickerFragment.class).onStickerSelected(StickerManager.getInstance().getAvailableItems().get(0));
        assertEquals(1, activity.getPaintBoard().itemContainer.getChildCount());
    }

    /** Adds the last shape that needs no purchase from the shape tab, which is returned. */
    private static ShapeFragment addFreeShape(ThumbnailMakerActivity activity) {
        ShapeFragment shapeTab = tab(activity, 6, ShapeFragment.class);
        ShapeImageBean free = null;
        // The loop keeps overwriting, so the last non-VIP shape in the list is the one added.
        for (ShapeImageBean bean : ShapeManager.getInstance().getShapes()) {
            if (!bean.isVip()) free = bean;
        }
        // Two classes are named ShapeFragment: the imported one is the tab, and the shape-list
        // page inside it is named in full here.
        find(shapeTab.getChildFragmentManager().getFragments(), com.quasator.thumbnailmaker.fragment.shape.ShapeFragment.class).selectShape(free);
        return shapeTab;
    }

    @Test
    public void aShapeIsAddedThenFilled() {
        ThumbnailMakerActivity activity = open();
        ShapeFragment shapeTab = addFreeShape(activity);
        PaintBoardFrameLayout board = activity.getPaintBoard();
        ImageText shape = (ImageText) board.itemContainer.getChildAt(0);
        assertTrue(shape.isShape);
        // Selected by hand so the colour page has a layer to apply the colour to; page 1 of the
        // shape tab is that colour page.
        board.selectedItem = shape;
        shapeTab.selectPage(1);
        ColorFragment colorPage = find(shapeTab.getChildFragmentManager().getFragments(), ColorFragment.class);
        colorPage.applySolidColor(Color.BLUE);
        assertEquals(Color.BLUE, shape.imageView.getShapeBean().getColor());

        // A textured shape's page shows that shape's opacity, as a reopened project holds it.
        colorPage.applyTextureImage(TextureCache.getInstance().getTextures().get(0).getImageName());
        shape.imageView.getShapeBean().setOpacity(40);
        // Selecting page 1 again is what must make the slider read the bean's opacity of 40.
        shapeTab.selectPage(1);
        assertEquals(40, ((SeekBar) colorPage.getView().findViewById(R.id.sb_opacity)).getProgress());
    }

    @Test
    public void theTextPagesSetFontColourAlignmentAndTurn() {
        ThumbnailMakerActivity activity = open();
        PaintBoardFrameLayout board = activity.getPaintBoard();
        TextBean bean = new TextBean();
        bean.setText("Hi");
        bean.setTextSize(40);
        // addText returns the new layer; it is made the selected item that every text page edits.
        board.selectedItem = board.addText(bean, new Matrix());
        List<Fragment> pages = tab(activity, 1, TextEditorFragment.class).getChildFragmentManager().getFragments();
        RecyclerView fonts = (RecyclerView) find(pages, FontFragment.class).getView();
        // Measuring and laying out the font list at 1080 by 1920 creates its rows; without layout,
        // findViewHolderForAdapterPosition would return null. Row 1 is expected to carry mapped
        // font 1.
        fonts.measure(0, 0);
        fonts.layout(0, 0, 1080, 1920);
        fonts.findViewHolderForAdapterPosition(1).itemView.performClick();
        find(pages, TextColorFragment.class).onColorSelected(Color.RED);
        find(pages, AligningFragment.class).getView().findViewById(R.id.tv_aligning_start).performClick();
        Rotate3dFragment rotate = find(pages, Rotate3dFragment.class);
        SeekBar vertical = rotate.getView().findViewById(R.id.sb_rotate3d_vertical);
        // The fragment's listener is called directly with progress 90 as a user change, and the
        // test expects that to be stored as a vertical turn of 30.
        rotate.onProgressChanged(vertical, 90, true);
        TextBean result = board.selectedItem.strokeText.getTextBean();
        assertEquals(FontManager.getInstance().getMappedFonts().get(1).getFontName(), result.getFontName());
        assertEquals(Color.RED, result.getTextColor());
        // The start-aligning button is expected to store alignment value 2.
        assertEquals(2, result.getAligning());
        assertEquals(30f, result.getVertical(), 0f);
    }

    @Test
    public void scrawlDrawsInThePickedColourAndUndoes() {
        ThumbnailMakerActivity activity = open();
        ScrawlFragment scrawlTab = tab(activity, 5, ScrawlFragment.class);
        // The colour picked on the scrawl tab's colour page is kept in the ScrawlConfig singleton
        // that the drawing view uses.
        find(scrawlTab.getChildFragmentManager().getFragments(), ScrawlColorFragment.class).onColorSelected(Color.BLUE);
        assertEquals(Color.BLUE, ScrawlConfig.getInstance().getColor());
        android.view.View paintView = activity.getPaintBoard().paintView;
        long t = SystemClock.uptimeMillis();
        // One down, move and up sequence from (10, 10) to (60, 40) makes one stroke, so paths
        // holds 1 until the undo button removes it.
        paintView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        paintView.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 60, 40, 0));
        paintView.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 60, 40, 0));
        assertEquals(1, activity.getPaintBoard().paintView.paths.size());
        scrawlTab.getView().findViewById(R.id.btn_undo_frag_scrawl).performClick();
        assertEquals(0, activity.getPaintBoard().paintView.paths.size());
    }

    @Test
    public void theBorderPanelWidensTheOuterFrameOnly() {
        ThumbnailMakerActivity activity = open();
        // Adjust mode shows the collage panel in mRlCollage, and its second button opens the
        // border page with the stroke slider.
        activity.setAdjustMode(true);
        CollageAdjustLayout panel = (CollageAdjustLayout) activity.mRlCollage;
        panel.onSecondButtonClick(null);
        SeekBar stroke = panel.findViewById(R.id.sb_collage_stroke);
        // Progress 4 reaches the listener as a user change; the corner (outer) stroke must take 4
        // while the centre stroke stays 0.
        shadowOf(stroke).getOnSeekBarChangeListener().onProgressChanged(stroke, 4, true);
        assertEquals(4f, activity.getPaintBoard().collageView.getCollageBean().getCorner().getStroke(), 0f);
        assertEquals(0f, activity.getPaintBoard().collageView.getCollageBean().getCenter().getStroke(), 0f);
    }

    private static void touch(View view, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // downTime and eventTime are both now; each event is recycled after dispatch because
        // obtain takes it from a shared pool.
        MotionEvent event = MotionEvent.obtain(t, t, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static void tap(View view, PointF p) {
        // Down then up at one point with no move in between, which the board handles as a tap on
        // whatever lies there.
        touch(view, MotionEvent.ACTION_DOWN, p.x, p.y);
        touch(view, MotionEvent.ACTION_UP, p.x, p.y);
    }

    /** What the board saves as the picture, once the layers are laid out again. */
    private static Bitmap picture(PaintBoardFrameLayout board) {
        idle();
        // Renders at the board's current size after an idle, so layout changes from the previous
        // step are included.
        return board.renderPicture(board.getWidth(), board.getHeight());
    }

    /** Draws the board, which places the handles of the chosen layer. */
    private static void drawn(PaintBoardFrameLayout board) {
        idle();
        // The handle points pointA to pointD are set when the board draws, so a tap() aimed at
        // them needs this first.
        board.draw(new Canvas(Bitmap.createBitmap(board.getWidth(), board.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void theTextTabAddsATextAndTheEditMenuReopensItsInput() throws Exception {
        ThumbnailMakerActivity activity = open();
        PaintBoardFrameLayout board = activity.getPaintBoard();
        // The first child of the tab strip holds one view per tab; clicking child 1, the text tab,
        // as a user would must add a selected "Type Here" text.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.getBottomFragment().getView().findViewById(R.id.fixed_indicator_view_bottom)).getChildAt(0);
        tabs.getChildAt(1).performClick();
        idle();
        ImageText text = board.selectedItem;
        assertEquals(1, board.itemContainer.getChildCount());
        assertEquals("Type Here", text.strokeText.getText().toString());
        TextEditorFragment editor = find(activity.getBottomFragment().getFragments(), TextEditorFragment.class);
        EditText input = editor.getView().findViewById(R.id.et_input);
        input.setText("Hello");
        // The done button must copy the input into the text and hide the input layout.
        editor.getView().findViewById(R.id.iv_done).performClick();
        assertEquals("Hello", text.strokeText.getText().toString());
        assertEquals(View.GONE, editor.inputLayout.getVisibility());

        drawn(board);
        // The handle at pointB opens the layer's menu dialog; Debounce is reset so the menu click
        // that follows the tap is handled.
        tap(board, text.pointB);
        Debounce.reset();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_edit_text).performClick();
        assertEquals(View.VISIBLE, editor.inputLayout.getVisibility());
        assertEquals("Hello", input.getText().toString());
        input.setText("Bye");
        editor.getView().findViewById(R.id.iv_done).performClick();
        assertEquals("Bye", text.strokeText.getText().toString());
        // Editing replaces the text in place, so there is still one layer.
        assertEquals(1, board.itemContainer.getChildCount());
    }

    @Test
    public void theStylePagesShadeOutlineBackAndFillTheText() {
        ThumbnailMakerActivity activity = open();
        PaintBoardFrameLayout board = activity.getPaintBoard();
        TextBean bean = new TextBean();
        bean.setText("Hi there");
        bean.setTextSize(60);
        // The new text is selected with setSelect(true), since the style pages act on the selected
        // text.
        board.addText(bean, new Matrix()).setSelect(true);
        TextEditorFragment textTab = tab(activity, 1, TextEditorFragment.class);
        List<Fragment> pages = textTab.getChildFragmentManager().getFragments();
        // Each later render is compared only with the one before it, so every page's change must
        // alter pixels on its own.
        Bitmap before = picture(board);

        ShadowFragment shadow = find(pages, ShadowFragment.class);
        shadow.applyShadowColor(Color.BLACK);
        SeekBar radius = shadow.getView().findViewById(R.id.sb_radius);
        // A radius of 10 and full opacity of 255 make the black shadow show; the listeners are
        // fetched through Robolectric's SeekBar shadow.
        shadowOf(radius).getOnSeekBarChangeListener().onProgressChanged(radius, 10, true);
        SeekBar opacity = shadow.getView().findViewById(R.id.sb_opacity);
        shadowOf(opacity).getOnSeekBarChangeListener().onProgressChanged(opacity, 255, true);
        Bitmap shaded = picture(board);
        assertFalse(shaded.sameAs(before));

        ContourFragment contour = find(pages, ContourFragment.class);
        contour.applyContourColor(Color.RED);
        // The outline page reuses the sb_radius id for its width slider.
        SeekBar width = contour.getView().findViewById(R.id.sb_radius);
        shadowOf(width).getOnSeekBarChangeListener().onProgressChanged(width, 8, true);
        Bitmap outlined = picture(board);
        assertFalse(outlined.sameAs(shaded));

        find(pages, BackgroundFragment.class).applyBackgroundColor(Color.BLUE);
        Bitmap backed = picture(board);
        assertFalse(backed.sameAs(outlined));

        TextColorFragment fill = find(pages, TextColorFragment.class);
        // Gradient 0 and then texture 0 fill the letters, and each must render differently from
        // the step before it.
        fill.onImageNameSelected(GradientManager.getInstance().getGradients().get(0).getImageName());
        Bitmap gradient = picture(board);
        assertFalse(gradient.sameAs(backed));
        fill.onTextureSelected(TextureCache.getInstance().getTextures().get(0).getImageName());
        assertFalse(picture(board).sameAs(gradient));

        // Another text chosen, the outline page shows that text's width when it is shown.
        TextBean other = new TextBean();
        other.setText("Other");
        other.setContourWidth(3);
        board.addText(other, new Matrix()).setSelect(true);
        textTab.selectTab(BottomTabPage.CONTOUR.ordinal());
        idle();
        // width is the outline slider fetched earlier; showing the page again must move it to the
        // new text's 3.
        assertEquals(3, width.getProgress());
    }

    @Test
    public void aPresetStyleDownloadsItsFontFirstThenStylesTheText() throws Exception {
        List<FontPreInstallBean> presets = FontPreinstallManager.getInstance().getPreinstallFonts();
        // A JSON round trip gives a separate copy of the first preset, so renaming its font leaves
        // the bundled entry unchanged; the copy keeps that preset's style, later expected as
        // contour width 5.
        FontPreInstallBean bold = JSON.parseObject(JSON.toJSONString(presets.get(0)), FontPreInstallBean.class);
        bold.setFontName("Arvo-Bold.ttf");
        // Appended, so it is the grid's last cell.
        presets.add(bold);
        // FileDownloader's service runs in this process and posts to the UI thread at once.
        FileDownloader.setGlobalPost2UIInterval(0);
        Application app = RuntimeEnvironment.getApplication();
        // Storage permissions are granted so that code checking them goes on to the download.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The download service is built in this process, and its binder is returned for any bind
        // to that component, so FileDownloader talks to it directly.
        ServiceController<FileDownloadService.SeparateProcessService> service = Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, FileDownloadService.SeparateProcessService.class), service.get().onBind(null));
        try {
            ThumbnailMakerActivity activity = open();
            PaintBoardFrameLayout board = activity.getPaintBoard();
            TextBean bean = new TextBean();
            bean.setText("Mine");
            board.addText(bean, new Matrix()).setSelect(true);
            List<Fragment> pages = tab(activity, 1, TextEditorFragment.class).getChildFragmentManager().getFragments();
            GridView grid = find(pages, FontPreInstallFragment.class).getView().findViewById(R.id.gv_frag_sticker);
            View cell = grid.getAdapter().getView(presets.size() - 1, null, grid);
            // The font is not on disk yet, so the cell shows its download icon; the first click
            // starts the download.
            assertEquals(View.VISIBLE, cell.findViewById(R.id.iv_download).getVisibility());
            cell.findViewById(R.id.rl_main).performClick();
            FontMappedBean font = FontManager.getInstance().getFontsByName().get("Arvo-Bold.ttf");
            // The last step of the download gives the font its typeface.
            for (int i = 0; i < 100 && font.getTypeface() == null; i++) {
                Thread.sleep(50);
                idle();
            }
            assertTrue(FontManager.getInstance().isFontAvailable("Arvo-Bold.ttf"));
            // With the font now present, the second click applies the preset: font name and
            // contour width come from the preset, while the text stays as the user typed it.
            cell.findViewById(R.id.rl_main).performClick();
            TextBean result = board.selectedItem.strokeText.getTextBean();
            assertEquals("Arvo-Bold.ttf", result.getFontName());
            assertEquals("Mine", result.getText());
            assertEquals(5, result.getContourWidth().intValue());
            assertNotNull(font.getTypeface());
            assertEquals(font.getTypeface(), board.selectedItem.strokeText.getTypeface());
        } finally {
            // Undoes every shared change: the service binding, the post interval back to 10, the
            // added preset, and the downloaded font folder and zip.
            FileDownloader.getImpl().unBindService();
            service.destroy();
            FileDownloader.setGlobalPost2UIInterval(10);
            presets.remove(bold);
            FileUtil.delete(AppConfig.fontDirPath + "Arvo-Bold");
            FileUtil.delete(AppConfig.fontDirPath + "Arvo-Bold.zip");
        }
    }

    /** A phone-sized screen, so the sticker's handles lie on the board. */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void aStickerFromTheTabIsDraggedTurnedCopiedAndDeleted() throws Exception {
        ThumbnailMakerActivity activity = open();
        PaintBoardFrameLayout board = activity.getPaintBoard();
        RecyclerView stickers = (RecyclerView) tab(activity, 2, StickerFragment.class).getView();
        RecyclerView.ViewHolder holder = stickers.getAdapter().createViewHolder(stickers, 0);
        // The sticker rows come after the tab's leading items, so itemCount minus the number of
        // available stickers is the first sticker's position.
        stickers.getAdapter().bindViewHolder(holder, stickers.getAdapter().getItemCount() - StickerManager.getInstance().getAvailableItems().size());
        holder.itemView.findViewById(R.id.rl_main).performClick();
        idle();
        ImageText sticker = (ImageText) board.itemContainer.getChildAt(0);
        // The new sticker is expected to cover the board centre, so a drag from there moves it.
        float x = board.getWidth() / 2f, y = board.getHeight() / 2f;
        touch(board, MotionEvent.ACTION_DOWN, x, y);
        touch(board, MotionEvent.ACTION_MOVE, x + 30, y + 20);
        touch(board, MotionEvent.ACTION_UP, x + 30, y + 20);
        assertSame(sticker, board.selectedItem);
        float[] values = new float[9];
        sticker.currentMatrix.getValues(values);
        // Its translation starts at 0, so the 30 by 20 drag must show up exactly as the matrix
        // translation.
        assertEquals(30f, values[Matrix.MTRANS_X], 0.01f);
        assertEquals(20f, values[Matrix.MTRANS_Y], 0.01f);

        // The corner handle: the finger taken to 1.5 times the diagonal, turned by 20 degrees.
        PointF a = new PointF(sticker.pointA.x, sticker.pointA.y), d = new PointF(sticker.pointD.x, sticker.pointD.y);
        double turn = Math.toRadians(20);
        // Turning the vector from pointA to pointD by 20 degrees and scaling it by 1.5 gives the
        // finger's target, so the layer should grow 1.5 times and turn 20 degrees about pointA;
        // for a diagonal of (100, 0) the target is pointA plus (141.0, 51.3).
        float px = a.x + 1.5f * (float) ((d.x - a.x) * Math.cos(turn) - (d.y - a.y) * Math.sin(turn));
        float py = a.y + 1.5f * (float) ((d.x - a.x) * Math.sin(turn) + (d.y - a.y) * Math.cos(turn));
        touch(board, MotionEvent.ACTION_DOWN, d.x, d.y);
        Thread.sleep(220);
        touch(board, MotionEvent.ACTION_MOVE, px, py);
        touch(board, MotionEvent.ACTION_UP, px, py);
        sticker.currentMatrix.getValues(values);
        // For a scaled and rotated matrix, scale is hypot(MSCALE_X, MSKEW_Y) and angle is
        // atan2(MSKEW_Y, MSCALE_X): values of 1.41 and 0.51 give 1.5 and 20 degrees.
        assertEquals(1.5, Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]), 0.02);
        assertEquals(20, Math.toDegrees(Math.atan2(values[Matrix.MSKEW_Y], values[Matrix.MSCALE_X])), 0.5);

        // The handle at pointB opens the layer menu, and Debounce is reset before its copy item is
        // clicked.
        tap(board, sticker.pointB);
        Debounce.reset();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_copy).performClick();
        assertEquals(2, board.itemContainer.getChildCount());
        // The copy is added as child 1 and must take the original's matrix unchanged.
        assertEquals(sticker.currentMatrix, ((ImageText) board.itemContainer.getChildAt(1)).currentMatrix);

        // The handle at pointA deletes the original sticker, so the one child left must be the
        // copy.
        tap(board, sticker.pointA);
        assertEquals(1, board.itemContainer.getChildCount());
        assertNotSame(sticker, board.itemContainer.getChildAt(0));
    }

    @Test
    public void aCutOutLayerIsCollectedIntoTheStickerTab() {
        ThumbnailMakerActivity activity = open();
        PaintBoardFrameLayout board = activity.getPaintBoard();
        StickerFragment stickerTab = tab(activity, 2, StickerFragment.class);
        int count = ((RecyclerView) stickerTab.getView()).getAdapter().getItemCount();
        Bitmap cutOut = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
        cutOut.eraseColor(Color.GREEN);
        // An edit event carrying a green 80 by 60 cut-out adds it to the board as the new selected
        // layer.
        activity.onEditEvent(new BitmapMatrixHolder(cutOut, new Matrix(), true));
        ImageText layer = board.selectedItem;
        drawn(board);
        // The handle at pointC on this layer must save its bitmap to savedPath and add one item to
        // the sticker tab's list.
        tap(board, layer.pointC);
        try {
            assertTrue(new File(layer.savedPath).exists());
            assertEquals(count + 1, ((RecyclerView) stickerTab.getView()).getAdapter().getItemCount());
        } finally {
            // The saved file is removed whatever the result, so it does not remain among the saved
            // stickers.
            new File(layer.savedPath).delete();
        }
    }

    @Test
    public void theShapePagesSetOpacityStrokeAndShadow() {
        ThumbnailMakerActivity activity = open();
        PaintBoardFrameLayout board = activity.getPaintBoard();
        ShapeFragment shapeTab = addFreeShape(activity);
        idle();
        // A tap at the board centre must select the shape that was added there.
        tap(board, new PointF(board.getWidth() / 2f, board.getHeight() / 2f));
        assertSame(board.itemContainer.getChildAt(0), board.selectedItem);
        List<Fragment> pages = shapeTab.getChildFragmentManager().getFragments();
        Bitmap before = picture(board);

        // Pages 1 to 3 of the shape tab are colour, stroke and shadow, and each slider change must
        // alter the render.
        shapeTab.selectPage(1);
        SeekBar opacity = find(pages, ColorFragment.class).getView().findViewById(R.id.sb_opacity);
        shadowOf(opacity).getOnSeekBarChangeListener().onProgressChanged(opacity, 80, true);
        Bitmap faded = picture(board);
        assertFalse(faded.sameAs(before));

        shapeTab.selectPage(2);
        StrokeFragment stroke = find(pages, StrokeFragment.class);
        stroke.setStrokeColor(Color.RED);
        SeekBar width = stroke.getView().findViewById(R.id.sb_radius);
        shadowOf(width).getOnSeekBarChangeListener().onProgressChanged(width, 10, true);
        Bitmap stroked = picture(board);
        assertFalse(stroked.sameAs(faded));

        shapeTab.selectPage(3);
        com.quasator.thumbnailmaker.fragment.shape.ShadowFragment shadow = find(pages, com.quasator.thumbnailmaker.fragment.shape.ShadowFragment.class);
        shadow.setShadowColor(Color.BLACK);
        SeekBar radius = shadow.getView().findViewById(R.id.sb_radius);
        shadowOf(radius).getOnSeekBarChangeListener().onProgressChanged(radius, 20, true);
        assertFalse(picture(board).sameAs(stroked));

        // Saved and opened again, the stroke keeps its width.
        float strokeWidth = ((ImageText) board.itemContainer.getChildAt(0)).imageView.getShapeBean().getStroke().getWidth();
        // The project is saved, then a new activity is opened on it through edit_json; the two
        // idles give the restored layers' posted work time to run.
        activity.saveProject();
        ThumbnailMakerActivity reopened = Robolectric.buildActivity(ThumbnailMakerActivity.class, new Intent().putExtra("type_ordinal", 0)
                .putExtra("edit_json", AppCacheDirs.instance.getBaseDirectory() + ProjectArchive.projectName)).setup().get();
        idle();
        idle();
        ImageText restored = (ImageText) reopened.getPaintBoard().itemContainer.getChildAt(0);
        // The restored shape must keep the stroke width it had before saving, within 0.01.
        assertEquals(strokeWidth, restored.imageView.getShapeBean().getStroke().getWidth(), 0.01f);
    }

    @Test
    public void brokenDownloadedListsGiveWayToTheBundledOnes() {
        // The four downloaded list files the managers read; each file's text is kept, or null if
        // it does not exist, before it is overwritten with cut-off JSON.
        String[] paths = {AppConfig.filterConfigPath, AppConfig.stickerConfigPath, AppConfig.fontConfigPath, AppConfig.homeCategoryConfigPath};
        String[] saved = new String[paths.length];
        for (int i = 0; i < paths.length; i++) {
            saved[i] = new File(paths[i]).exists() ? FileUtil.readFileText(paths[i]) : null;
            FileUtil.writeText("[{\"item\":", paths[i]);
        }
        try {
            // Clearing each cached list with null makes the next get read the broken file, and the
            // manager must then fall back to a non-empty bundled list.
            FilterManager.getInstance().setFilters(null);
            assertFalse(FilterManager.getInstance().getFilters().isEmpty());
            StickerManager.getInstance().setStickerBeans(null);
            assertFalse(StickerManager.getInstance().getStickerBeans().isEmpty());
            assertFalse(FontManager.getInstance().loadFonts().isEmpty());
            HomeCategoryManager.getInstance().setCategories(null);
            assertFalse(HomeCategoryManager.getInstance().getCategories().isEmpty());
        } finally {
            // Restores each file's text, or deletes it if it did not exist before, then reloads
            // the managers so later tests get the real lists again.
            for (int i = 0; i < paths.length; i++) {
                if (saved[i] == null) new File(paths[i]).delete(); else FileUtil.writeText(saved[i], paths[i]);
            }
            FilterManager.getInstance().loadFilters();
            StickerManager.getInstance().setStickerBeans(null);
            StickerManager.getInstance().getStickerBeans();
            HomeCategoryManager.getInstance().setCategories(null);
        }
    }

    @Test
    public void theAdjustSlidersBrightenThenFlattenThePhotos() {
        ThumbnailMakerActivity activity = open();
        greyPhoto(activity);
        BrightnessContrastFragment adjust = tab(activity, 4, BrightnessContrastFragment.class);
        try {
            // Moving the brightness slider to 0.7 of its width must lift the centre red channel
            // above grey's 136; moving contrast to 0.1 must then lower it again.
            drag(adjust.brightnessSeekBar, 0.7f);
            int brighter = savedPixel(activity);
            assertTrue(Color.red(brighter) > Color.red(Color.GRAY));
            drag(adjust.contrastSeekBar, 0.1f);
            assertTrue(Color.red(savedPixel(activity)) < Color.red(brighter));
        } finally {
            // brightness and contrast are static on PaintBoardFrameLayout and outlive the test, so
            // they go back to 0 and 1.0.
            PaintBoardFrameLayout.brightness = 0f;
            PaintBoardFrameLayout.contrast = 1.0f;
        }
    }

    /** Drags the slider's thumb from the middle to rate of its width. */
    private static void drag(View slider, float rate) {
        float y = slider.getHeight() / 2f;
        touch(slider, MotionEvent.ACTION_DOWN, slider.getWidth() / 2f, y);
        touch(slider, MotionEvent.ACTION_MOVE, slider.getWidth() * rate, y);
        touch(slider, MotionEvent.ACTION_UP, slider.getWidth() * rate, y);
    }

    @Test
    public void scrawlDoneKeepsTheDrawingAndStopsDrawing() {
        ThumbnailMakerActivity activity = open();
        ScrawlFragment scrawlTab = tab(activity, 5, ScrawlFragment.class);
        find(scrawlTab.getChildFragmentManager().getFragments(), ScrawlColorFragment.class).onColorSelected(Color.RED);
        PaintBoardFrameLayout board = activity.getPaintBoard();
        Bitmap blank = picture(board);
        // With red picked, one stroke is drawn on the board itself.
        touch(board, MotionEvent.ACTION_DOWN, 10, 10);
        touch(board, MotionEvent.ACTION_MOVE, 80, 50);
        touch(board, MotionEvent.ACTION_UP, 80, 50);
        scrawlTab.getView().findViewById(R.id.btn_done_frag_scrawl).performClick();
        // After the done button, a second stroke must not be recorded, so paths stays at 1 and the
        // first stroke stays in the render.
        touch(board, MotionEvent.ACTION_DOWN, 10, 60);
        touch(board, MotionEvent.ACTION_MOVE, 80, 90);
        touch(board, MotionEvent.ACTION_UP, 80, 90);
        assertEquals(1, board.paintView.paths.size());
        assertFalse(picture(board).sameAs(blank));
    }

    @Test
    public void theBorderColourComesFromTheCustomColourPanel() {
        ThumbnailMakerActivity activity = open();
        activity.setAdjustMode(true);
        RecyclerView colours = activity.mRlCollage.findViewById(R.id.rv_collage_color);
        ((TextColorAdapter) colours.getAdapter()).onColorClick(0, null);
        idle();
        View panel = activity.findViewById(R.id.rl_tm_color);
        assertTrue(panel.isShown());
        for (int id : new int[]{R.id.csb_value_slider_hue, R.id.csb_value_slider_saturation, R.id.csb_value_slider_value}) {
            View bar = panel.findViewById(id);
            // One move per slider, with no down event: hue at half the bar width, saturation and
            // value at full width, which must give a mostly blue colour with blue above 200 and
            // red below 50.
            touch(bar, MotionEvent.ACTION_MOVE, id == R.id.csb_value_slider_hue ? bar.getWidth() / 2f : bar.getWidth(), bar.getHeight() / 2f);
        }
        int colour = activity.getPaintBoard().collageView.getCollageBean().getCorner().getColor();
        assertTrue(Color.blue(colour) > 200 && Color.red(colour) < 50);
        // The picked colour must go to both the outer frame and the inner frame.
        assertEquals(colour, activity.getPaintBoard().collageView.getCollageBean().getCenter().getColor());
    }
}
