/*
 * Covers the cut and edit screens opened through JuxtaposerLauncher: erasing and restoring with a
 * horizontal stroke, returning the result as a BitmapMatrixHolder through handleResult, and
 * downloading the library together with its failure paths. Native graphics mode gives bitmaps and
 * canvases real pixels, so colours can be checked. Most tests launch from a plain activity and
 * read the screen's result code; the first test starts from ThumbnailMakerActivity and hands the
 * result back to it. Any download still running is cancelled after each test.
 */
package com.quasator.thumbnailmaker.juxtaposer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.ThumbnailMakerActivity;
import com.quasator.thumbnailmaker.activity.ServerTestBase;
import com.quasator.thumbnailmaker.common.MyApplication;
import com.quasator.thumbnailmaker.dialog.ClickActionHandler;
import com.quasator.thumbnailmaker.top.BitmapMatrixHolder;
import com.quasator.thumbnailmaker.top.ImageText;
import com.quasator.thumbnailmaker.util.BitmapUtil;
import com.quasator.thumbnailmaker.util.DensityUtil;
import com.quasator.thumbnailmaker.util.FileUtil;
import com.quasator.thumbnailmaker.util.ShellUtils;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import com.liulishuo.okdownload.OkDownloadProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

/**
 * Cutting out a foreground from the editor: the screen it opens, the strokes on it, and the
 * picture handed back to the editor.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class JuxtaposerTest extends ServerTestBase {

    /**
     * Android installs the OkDownload AAR's provider from the manifest; Robolectric leaves that to
     * the test.
     */
    @Before
    public void setUp() throws Exception {
        Robolectric.setupContentProvider(OkDownloadProvider.class);
    }

    /** Each cut screen starts the library download; none may end inside a later test. */
    @After
    public void stopDownload() {
        // downloadTask is static and stays null until a cut screen starts a download, so it is
        // checked before being cancelled.
        if (FileUtil.downloadTask != null) FileUtil.downloadTask.cancel();
    }

    private static Bitmap filled(int size, int color) {
        // A square of a single colour, so any pixel's colour or alpha shows whether a stroke
        // reached it.
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    /** Drags a finger across the middle of the view. */
    private static void stroke(View view) {
        // The stroke runs along the middle row from 30% to 70% of the width, crossing the view's
        // centre and staying away from its top edge; the tests check one pixel at each of these
        // places.
        float y = view.getHeight() / 2f;
        // All events share one down time, and the event times step by 20 ms from down to up.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, view.getWidth() * 0.3f, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, view.getWidth() * 0.5f, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, view.getWidth() * 0.7f, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, view.getWidth() * 0.7f, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric draws no frames; on a device the screen draws one after the stroke.
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    private static void tap(View view, float x, float y) {
        // A down and an up at one point, 50 ms apart; idling then runs the click this produces.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static BitmapMatrixHolder[] resultOf(Activity screen, int requestCode) {
        // handleResult gets the request code and the screen's result code and passes any holder to
        // the lambda; the one-element array stays null when nothing is delivered.
        BitmapMatrixHolder[] holder = new BitmapMatrixHolder[1];
        JuxtaposerLauncher.handleResult(requestCode, shadowOf(screen).getResultCode(), value -> holder[0] = value);
        return holder;
    }

    @Test
    public void aPhotoCutOutFromTheEditorComesBackOnTheBoard() {
        ActivityController<ThumbnailMakerActivity> controller = Robolectric.buildActivity(ThumbnailMakerActivity.class,
                new Intent().putExtra("type_ordinal", 0)).setup();
        ThumbnailMakerActivity editor = controller.get();
        // 200 ms of looper time for the editor's delayed start-up before a photo is set.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        String photo = editor.getCacheDir() + "/photo.png";
        // A 200x200 red photo becomes region 0 of the board.
        BitmapUtil.writeBitmapAsPng(filled(200, Color.RED), photo);
        editor.getPaintBoard().setRegionImage(0, photo);

        // The floating button sits 10 dp from the right and 70 dp from the bottom of the screen.
        View button = editor.findViewById(R.id.v_tm_cutout);
        Bitmap icon = BitmapFactory.decodeResource(editor.getResources(), R.mipmap.btn_cutout);
        // Aims at the icon's centre: half the icon inside the 10 dp and 70 dp insets. With a 100
        // px icon at density 1 on a 1080 px wide view, x = 1080 - 50 - 10 = 1020.
        tap(button, button.getWidth() - icon.getWidth() / 2f - DensityUtil.dp2px(10f),
                button.getHeight() - icon.getHeight() / 2f - DensityUtil.dp2px(70f));
        // The tap opens a menu whose cutout entry opens a second dialog; that dialog's cutout
        // button starts the cut screen for a result.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cutout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cutout).performClick();
        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(666, request.requestCode);
        // Robolectric records the start without running it, so the cut screen is built from the
        // recorded intent.
        CutForegroundActivity cut = Robolectric.buildActivity(CutForegroundActivity.class, request.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        cut.findViewById(R.id.tv_cutout_erase).performClick();
        stroke(cut.drawView);
        cut.findViewById(R.id.tv_cutout_done).performClick();
        // Hands the cut screen's result code to the editor with no data intent, so the picture
        // reaches the editor by other means than the result intent.
        shadowOf(editor).receiveResult(request.intent, shadowOf(cut).getResultCode(), null);

        // One layer appears: its centre, on the stroke, is transparent, while a point near its top
        // keeps the photo's red.
        assertEquals(1, editor.getPaintBoard().itemContainer.getChildCount());
        Bitmap layer = BitmapFactory.decodeFile(((ImageText) editor.getPaintBoard().itemContainer.getChildAt(0)).imagePath);
        assertEquals(0, Color.alpha(layer.getPixel(100, 100)));
        assertEquals(Color.RED, layer.getPixel(100, 10));
        controller.destroy();
    }

    @Test
    public void restoreBringsErasedPixelsBack() {
        Activity editor = Robolectric.buildActivity(Activity.class).setup().get();
        // The foreground is red and 200 px, the background blue and 300 px, with an identity
        // matrix, so the colours show which bitmap a pixel came from.
        JuxtaposerLauncher.launchCutForeground(editor, 777, filled(200, Color.RED), filled(300, Color.BLUE), new Matrix());
        CutForegroundActivity cut = Robolectric.buildActivity(CutForegroundActivity.class,
                shadowOf(editor).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        cut.findViewById(R.id.tv_cutout_erase).performClick();
        stroke(cut.drawView);
        // Restore along the same path brings back what the first stroke erased, so the centre is
        // red again.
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

        // Back leaves before any stroke or result is made.
        cut.findViewById(R.id.tv_cutout_back).performClick();

        assertEquals(Activity.RESULT_CANCELED, shadowOf(cut).getResultCode());
        assertNull(resultOf(cut, 666)[0]);
        // The launcher's static request code goes back to -1 once the screen is left this way.
        assertEquals(-1, JuxtaposerLauncher.sReqCode);
    }

    @Test
    public void editErasesAndKeepsTheStickerMatrix() {
        Activity editor = Robolectric.buildActivity(Activity.class).setup().get();
        Matrix matrix = new Matrix();
        // A translation rather than the identity, so the check below shows that this exact matrix
        // came back.
        matrix.setTranslate(30, 40);
        JuxtaposerLauncher.launchEditForeground(editor, 777, filled(200, Color.GREEN), filled(300, Color.BLUE), matrix);
        EditForegroundActivity edit = Robolectric.buildActivity(EditForegroundActivity.class,
                shadowOf(editor).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        edit.findViewById(R.id.tv_cutout_erase).performClick();
        // On the edit screen the strokes go to brushMaskView rather than drawView.
        stroke(edit.brushMaskView);
        edit.findViewById(R.id.tv_cutout_done).performClick();

        BitmapMatrixHolder result = resultOf(edit, 777)[0];
        // Erasing leaves the sticker's matrix unchanged.
        assertEquals(matrix, result.matrix);
        assertEquals(0, Color.alpha(result.bitmap.getPixel(100, 100)));
        assertEquals(Color.GREEN, result.bitmap.getPixel(100, 10));
    }

    private static CutForegroundActivity openCutScreen() {
        Activity editor = Robolectric.buildActivity(Activity.class).setup().get();
        // Small 50 px bitmaps, since the tests that use this screen look only at the download.
        JuxtaposerLauncher.launchCutForeground(editor, 666, filled(50, Color.RED), filled(50, Color.BLUE), new Matrix());
        return Robolectric.buildActivity(CutForegroundActivity.class, shadowOf(editor).getNextStartedActivity()).setup().get();
    }

    @Test
    public void libraryIsDownloadedAndItsLoadFailureIsShown() throws Exception {
        // Robolectric reports a full disk unless told otherwise.
        ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().getFilesDir(), 100, 100, 100);
        CutForegroundActivity cut = openCutScreen();
        // The library file is written, but loading it fails, and the screen reports that with the
        // Init Error toast.
        waitFor(() -> "Init Error".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(new File(cut.getFilesDir(), "libopencv.so").length() > 0);
        // openCvReady stays false after the failed load.
        assertFalse(cut.openCvReady);
    }

    @Test
    public void theAbiCommandIsReadToTheEndOfALongOutput() throws Exception {
        // The library is chosen by the last line of a command; one longer than a pipe holds ends.
        FutureTask<String> run = new FutureTask<>(() -> ShellUtils.execCommand("seq 1 100000"));
        Thread thread = new Thread(run);
        // A daemon thread with a 20-second limit, so a hang fails the test and does not keep the
        // JVM alive.
        thread.setDaemon(true);
        thread.start();
        assertEquals("100000", run.get(20, TimeUnit.SECONDS));
    }

    @Test
    public void aFailedDownloadOffersRetryAndExit() throws Exception {
        // On Robolectric's full disk every download fails.
        CutForegroundActivity cut = openCutScreen();
        // The failure dialog is a ClickActionHandler; yes retries, which fails again on the full
        // disk and shows a second dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ClickActionHandler);
        Dialog failed = ShadowDialog.getLatestDialog();
        failed.findViewById(R.id.btn_yes).performClick();
        // The second dialog must be a different object, so the wait cannot be met by the first one
        // still showing.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ClickActionHandler && ShadowDialog.getLatestDialog() != failed);
        // No on the second dialog finishes the cut screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_no).performClick();
        assertTrue(cut.isFinishing());
    }
}
