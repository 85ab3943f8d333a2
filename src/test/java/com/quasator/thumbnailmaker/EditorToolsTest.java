package com.quasator.thumbnailmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.quasator.thumbnailmaker.adapter.FilterItemAdapter;
import com.quasator.thumbnailmaker.bean.FilterBean;
import com.quasator.thumbnailmaker.bean.ShapeImageBean;
import com.quasator.thumbnailmaker.bean.TextBean;
import com.quasator.thumbnailmaker.bottomtab.filter.BitmapFilter;
import com.quasator.thumbnailmaker.bottomtab.filter.FilterFragment;
import com.quasator.thumbnailmaker.bottomtab.scrawl.ScrawlConfig;
import com.quasator.thumbnailmaker.bottomtab.scrawl.ScrawlFragment;
import com.quasator.thumbnailmaker.bottomtab.scrawl.color.ScrawlColorFragment;
import com.quasator.thumbnailmaker.bottomtab.shape.ShapeFragment;
import com.quasator.thumbnailmaker.bottomtab.sticker.StickerFragment;
import com.quasator.thumbnailmaker.bottomtab.text.TextEditorFragment;
import com.quasator.thumbnailmaker.bottomtab.text.fragment.AligningFragment;
import com.quasator.thumbnailmaker.bottomtab.text.fragment.FontFragment;
import com.quasator.thumbnailmaker.bottomtab.text.fragment.Rotate3dFragment;
import com.quasator.thumbnailmaker.bottomtab.text.fragment.color.TextColorFragment;
import com.quasator.thumbnailmaker.common.MyApplication;
import com.quasator.thumbnailmaker.data.AppConfig;
import com.quasator.thumbnailmaker.data.FilterManager;
import com.quasator.thumbnailmaker.data.FontManager;
import com.quasator.thumbnailmaker.data.ShapeManager;
import com.quasator.thumbnailmaker.data.StickerManager;
import com.quasator.thumbnailmaker.fragment.shape.ColorFragment;
import com.quasator.thumbnailmaker.network.HostOverride;
import com.quasator.thumbnailmaker.top.CollageAdjustLayout;
import com.quasator.thumbnailmaker.top.ImageText;
import com.quasator.thumbnailmaker.top.PaintBoardFrameLayout;
import com.quasator.thumbnailmaker.util.BitmapUtil;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.server.StandInServer;

/**
 * Each tool of the editor, run from its tab, changes what the board draws or saves.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorToolsTest {

    private static StandInServer server;

    @BeforeClass
    public static void start() throws Exception {
        server = StandInServer.start(0);
        System.setProperty(HostOverride.PROPERTY, server.baseUrl());
    }

    @AfterClass
    public static void stop() {
        server.stop();
        System.clearProperty(HostOverride.PROPERTY);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    private static ThumbnailMakerActivity open() {
        ThumbnailMakerActivity activity = Robolectric.buildActivity(ThumbnailMakerActivity.class, new Intent().putExtra("type_ordinal", 0)).setup().get();
        idle();
        return activity;
    }

    /** A grey photo in the first cell. */
    private static void greyPhoto(ThumbnailMakerActivity activity) {
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        String path = activity.getCacheDir() + "/grey.png";
        BitmapUtil.writeBitmapAsPng(bitmap, path);
        activity.getPaintBoard().setRegionImage(0, path);
    }

    private static int savedPixel(ThumbnailMakerActivity activity) {
        return activity.getPaintBoard().regions.get(0).bgImage.getTransformedBitmap(40, 30).getPixel(20, 15);
    }

    private static <T> T find(List<Fragment> fragments, Class<T> cls) {
        for (Fragment fragment : fragments) {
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
        tab(activity, 3, FilterFragment.class).onFilterSelected(FilterManager.getInstance().getItemMap().get("warm.png"));
        assertNotEquals(Color.GRAY, savedPixel(activity));
        assertEquals("warm.png", activity.getPaintBoard().regions.get(0).bgImage.currentFilter.name);
    }

    @Test
    public void aFilterNotOnDiskIsDownloadedBeforeItApplies() throws Exception {
        ThumbnailMakerActivity activity = open();
        greyPhoto(activity);
        FilterFragment filterTab = tab(activity, 3, FilterFragment.class);
        FilterBean.ItemBean vivid = new FilterBean.ItemBean();
        vivid.setFilename("vivid.png");
        vivid.setThumbnail("vivid.png");
        vivid.setBitmapFilter(new BitmapFilter(false, "vivid.png", Collections.emptyList(), Arrays.asList("vivid.png"), false));
        FilterItemAdapter adapter = new FilterItemAdapter(activity, Bitmap.createBitmap(9, 9, Bitmap.Config.ARGB_8888), Arrays.asList(vivid), "", filterTab);
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onItemClick(vivid, 0, (FilterItemAdapter.FilterItemViewHolder) holder, holder.itemView);
        for (int i = 0; i < 100 && savedPixel(activity) == Color.GRAY; i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(new File(AppConfig.filterDirPath + "vivid.png").exists());
        assertNotEquals(Color.GRAY, savedPixel(activity));
    }

    @Test
    public void aStickerFromTheStickerTabBecomesALayer() {
        ThumbnailMakerActivity activity = open();
        tab(activity, 2, StickerFragment.class).onStickerSelected(StickerManager.getInstance().getAvailableItems().get(0));
        assertEquals(1, activity.getPaintBoard().itemContainer.getChildCount());
    }

    @Test
    public void aShapeIsAddedThenFilled() {
        ThumbnailMakerActivity activity = open();
        ShapeFragment shapeTab = tab(activity, 6, ShapeFragment.class);
        ShapeImageBean free = null;
        for (ShapeImageBean bean : ShapeManager.getInstance().getShapes()) {
            if (!bean.isVip()) free = bean;
        }
        find(shapeTab.getChildFragmentManager().getFragments(), com.quasator.thumbnailmaker.fragment.shape.ShapeFragment.class).selectShape(free);
        PaintBoardFrameLayout board = activity.getPaintBoard();
        ImageText shape = (ImageText) board.itemContainer.getChildAt(0);
        assertTrue(shape.isShape);
        board.selectedItem = shape;
        shapeTab.selectPage(1);
        find(shapeTab.getChildFragmentManager().getFragments(), ColorFragment.class).applySolidColor(Color.BLUE);
        assertEquals(Color.BLUE, shape.imageView.getShapeBean().getColor());
    }

    @Test
    public void theTextPagesSetFontColourAlignmentAndTurn() {
        ThumbnailMakerActivity activity = open();
        PaintBoardFrameLayout board = activity.getPaintBoard();
        TextBean bean = new TextBean();
        bean.setText("Hi");
        bean.setTextSize(40);
        board.selectedItem = board.addText(bean, new Matrix());
        List<Fragment> pages = tab(activity, 1, TextEditorFragment.class).getChildFragmentManager().getFragments();
        find(pages, FontFragment.class).onFontSelected(1, FontManager.getInstance().getFonts().get(1));
        find(pages, TextColorFragment.class).onColorSelected(Color.RED);
        find(pages, AligningFragment.class).getView().findViewById(R.id.tv_aligning_start).performClick();
        Rotate3dFragment rotate = find(pages, Rotate3dFragment.class);
        SeekBar vertical = rotate.getView().findViewById(R.id.sb_rotate3d_vertical);
        rotate.onProgressChanged(vertical, 90, true);
        TextBean result = board.selectedItem.strokeText.getTextBean();
        assertEquals(FontManager.getInstance().getFonts().get(1).getFontName(), result.getFontName());
        assertEquals(Color.RED, result.getTextColor());
        assertEquals(2, result.getAligning());
        assertEquals(30f, result.getVertical(), 0f);
    }

    @Test
    public void scrawlDrawsInThePickedColourAndUndoes() {
        ThumbnailMakerActivity activity = open();
        ScrawlFragment scrawlTab = tab(activity, 5, ScrawlFragment.class);
        find(scrawlTab.getChildFragmentManager().getFragments(), ScrawlColorFragment.class).onColorSelected(Color.BLUE);
        assertEquals(Color.BLUE, ScrawlConfig.getInstance().getColor());
        android.view.View paintView = activity.getPaintBoard().paintView;
        long t = SystemClock.uptimeMillis();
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
        activity.setAdjustMode(true);
        CollageAdjustLayout panel = (CollageAdjustLayout) activity.mRlCollage;
        panel.onSecondButtonClick(null);
        SeekBar stroke = panel.findViewById(R.id.sb_collage_stroke);
        shadowOf(stroke).getOnSeekBarChangeListener().onProgressChanged(stroke, 4, true);
        assertEquals(4f, activity.getPaintBoard().collageView.getCollageBean().getCorner().getStroke(), 0f);
        assertEquals(0f, activity.getPaintBoard().collageView.getCollageBean().getCenter().getStroke(), 0f);
    }
}
