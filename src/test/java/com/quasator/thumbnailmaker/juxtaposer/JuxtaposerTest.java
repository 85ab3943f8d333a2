package com.quasator.thumbnailmaker.juxtaposer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.common.MyApplication;
import com.quasator.thumbnailmaker.network.HostOverride;
import com.quasator.thumbnailmaker.top.BitmapMatrixHolder;

import java.io.File;

import com.liulishuo.okdownload.OkDownloadProvider;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

/**
 * Cutting out a foreground from the editor: the screen it opens, the strokes on it, and the
 * picture handed back to the editor.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class JuxtaposerTest {

    private static StandInServer server;

    @BeforeClass
    public static void start() throws Exception {
        server = StandInServer.start(0);
        System.setProperty(HostOverride.PROPERTY, server.baseUrl());
    }

    /** Android installs the OkDownload AAR's provider from the manifest; Robolectric leaves that to the test. */
    @Before
    public void installDownloadProvider() {
        Robolectric.setupContentProvider(OkDownloadProvider.class);
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    private static Bitmap filled(int size, int color) {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    /** Drags a finger across the middle of the view. */
    private static void stroke(View view) {
        float y = view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, view.getWidth() * 0.3f, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, view.getWidth() * 0.5f, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, view.getWidth() * 0.7f, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, view.getWidth() * 0.7f, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static BitmapMatrixHolder[] resultOf(Activity screen, int requestCode) {
        BitmapMatrixHolder[] holder = new BitmapMatrixHolder[1];
        JuxtaposerLauncher.handleResult(requestCode, shadowOf(screen).getResultCode(), value -> holder[0] = value);
        return holder;
    }

    @Test
    public void erasedPhotoComesBackOverTheBackground() {
        Activity editor = Robolectric.buildActivity(Activity.class).setup().get();
        JuxtaposerLauncher.launchCutForeground(editor, 666, filled(200, Color.RED), filled(300, Color.BLUE), new Matrix());
        Intent intent = shadowOf(editor).getNextStartedActivity();
        CutForegroundActivity cut = Robolectric.buildActivity(CutForegroundActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        cut.findViewById(R.id.tv_cutout_erase).performClick();
        stroke(cut.drawView);
        cut.findViewById(R.id.tv_cutout_done).performClick();

        assertTrue(cut.isFinishing());
        BitmapMatrixHolder result = resultOf(cut, 666)[0];
        assertTrue(result.enabled);
        assertEquals(0, Color.alpha(result.bitmap.getPixel(100, 100)));
        assertEquals(Color.RED, result.bitmap.getPixel(100, 10));
    }

    @Test
    public void restoreBringsErasedPixelsBack() {
        Activity editor = Robolectric.buildActivity(Activity.class).setup().get();
        JuxtaposerLauncher.launchCutForeground(editor, 777, filled(200, Color.RED), filled(300, Color.BLUE), new Matrix());
        CutForegroundActivity cut = Robolectric.buildActivity(CutForegroundActivity.class,
                shadowOf(editor).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        cut.findViewById(R.id.tv_cutout_erase).performClick();
        stroke(cut.drawView);
        cut.findViewById(R.id.tv_cutout_restore).performClick();
        stroke(cut.drawView);
        cut.findViewById(R.id.tv_cutout_done).performClick();

        BitmapMatrixHolder result = resultOf(cut, 777)[0];
        assertFalse(result.enabled);
        assertEquals(Color.RED, result.bitmap.getPixel(100, 100));
    }

    @Test
    public void backLeavesTheEditorUnchanged() {
        Activity editor = Robolectric.buildActivity(Activity.class).setup().get();
        JuxtaposerLauncher.launchCutForeground(editor, 666, filled(200, Color.RED), filled(300, Color.BLUE), new Matrix());
        CutForegroundActivity cut = Robolectric.buildActivity(CutForegroundActivity.class,
                shadowOf(editor).getNextStartedActivity()).setup().get();

        cut.findViewById(R.id.tv_cutout_back).performClick();

        assertEquals(Activity.RESULT_CANCELED, shadowOf(cut).getResultCode());
        assertNull(resultOf(cut, 666)[0]);
        assertEquals(-1, JuxtaposerLauncher.sReqCode);
    }

    @Test
    public void editErasesAndKeepsTheStickerMatrix() {
        Activity editor = Robolectric.buildActivity(Activity.class).setup().get();
        Matrix matrix = new Matrix();
        matrix.setTranslate(30, 40);
        JuxtaposerLauncher.launchEditForeground(editor, 777, filled(200, Color.GREEN), filled(300, Color.BLUE), matrix);
        EditForegroundActivity edit = Robolectric.buildActivity(EditForegroundActivity.class,
                shadowOf(editor).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        edit.findViewById(R.id.tv_cutout_erase).performClick();
        stroke(edit.brushMaskView);
        edit.findViewById(R.id.tv_cutout_done).performClick();

        BitmapMatrixHolder result = resultOf(edit, 777)[0];
        assertEquals(matrix, result.matrix);
        assertEquals(0, Color.alpha(result.bitmap.getPixel(100, 100)));
        assertEquals(Color.GREEN, result.bitmap.getPixel(100, 10));
    }

    @Test
    public void libraryIsDownloadedAndItsLoadFailureIsShown() throws Exception {
        Activity editor = Robolectric.buildActivity(Activity.class).setup().get();
        JuxtaposerLauncher.launchCutForeground(editor, 666, filled(50, Color.RED), filled(50, Color.BLUE), new Matrix());
        CutForegroundActivity cut = Robolectric.buildActivity(CutForegroundActivity.class,
                shadowOf(editor).getNextStartedActivity()).setup().get();
        File lib = new File(cut.getFilesDir(), "libopencv.so");
        for (int i = 0; i < 200 && !"Init Error".equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(lib.length() > 0);
        assertEquals("Init Error", ShadowToast.getTextOfLatestToast());
        assertFalse(cut.openCvReady);
    }
}
