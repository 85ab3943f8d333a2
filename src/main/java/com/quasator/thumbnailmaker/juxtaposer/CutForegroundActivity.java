/*
 * Sets up a DrawView over the session's foreground picture, a brush-size bar and OpenCV, then
 * builds the cut-out when done is tapped. The tool buttons switch the inherited mode field and
 * redraw the view. openCvReady, set by the loadAdView override, decides in cutOut whether GrabCut
 * runs. The DrawView's bitmaps are the shared state: drawnBitmap, or sourceBitmap when that is
 * null, is the picture, and getDrawBitmap is the marks layer read pixel by pixel. onDestroy
 * recycles them after the base teardown.
 */
package com.quasator.thumbnailmaker.juxtaposer;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import org.opencv.android.OpenCVLoader;
import org.opencv.android.Utils;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Rect;
import org.opencv.core.Scalar;
import org.opencv.imgproc.Imgproc;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.common.EventLogger;
import com.quasator.thumbnailmaker.juxtaposer.draw.DrawView;
import com.quasator.thumbnailmaker.juxtaposer.session.JuxtaposerSession;

import java.io.File;

/**
 * Cuts the foreground out of a picture. Strokes in mode 1 mark the foreground, which OpenCV's
 * GrabCut separates from the rest; modes 2 and 3 restore and erase by hand. Without the native
 * library only the hand-erased picture comes back.
 */
public class CutForegroundActivity extends TrimForegroundActivity implements SeekBar.OnSeekBarChangeListener {

    /**
     * Holds the source, hand-erased and mark bitmaps; onDestroy recycles them.
     */
    DrawView drawView;
    /**
     * Set only in loadAdView; while false, cutOut skips GrabCut.
     */
    boolean openCvReady;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cut_foreground);
        // Opens in marking mode, so the first strokes mark foreground.
        mode = 1;
        drawView = new DrawView(this, JuxtaposerSession.getInstance().getForeground());
        drawView.setCut(true);
        ((FrameLayout) findViewById(R.id.fl_cutout_container)).addView(drawView);
        SeekBar seekBar = findViewById(R.id.sb_cutout_size);
        seekBar.setProgress(20);
        // The listener is attached after setProgress(20), so that starting value never reaches
        // DrawView through onProgressChanged.
        seekBar.setOnSeekBarChangeListener(this);
        // The AAR brings its own library; the download is for devices where it cannot load.
        if (OpenCVLoader.initDebug()) {
            loadAdView();
        } else {
            startDownload(new File(getFilesDir(), "libopencv.so").getPath());
        }
    }

    /**
     * Overridden as the hook that flags OpenCV as usable; onCreate calls it directly once
     * initDebug succeeds.
     */
    @Override
    public void loadAdView() {
        openCvReady = true;
    }

    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_cutout_back) {
            onBackPressed();
        } else if (id == R.id.tv_cutout_done) {
            // GrabCut runs synchronously on this thread before the result is handed to
            // finishWithResult.
            finishWithResult(cutOut());
        } else if (id == R.id.tv_cutout_mark) {
            mode = 1;
        } else if (id == R.id.tv_cutout_erase) {
            EventLogger.logJuxtaposerForceErase();
            mode = 3;
        } else if (id == R.id.tv_cutout_restore) {
            EventLogger.logJuxtaposerReverseErase();
            mode = 2;
        } else if (id == R.id.tv_cutout_preview) {
            mode = 0;
        } else if (id == R.id.tv_cutout_undo) {
            drawView.undo();
        }
        // Every tap, including one on an unlisted id, ends in a redraw so a new mode or an undo
        // shows at once.
        drawView.invalidate();
    }

    /**
     * The hand-erased picture, run through GrabCut when foreground marks exist and OpenCV is up.
     */
    Bitmap cutOut() {
        // When drawnBitmap is null, the untouched source stands in.
        Bitmap erased = drawView.drawnBitmap != null ? drawView.drawnBitmap : drawView.sourceBitmap;
        // Without OpenCV, marks are ignored and the hand-erased picture is returned as is.
        if (!openCvReady) return erased;
        return grabCut(erased, drawView.getDrawBitmap());
    }

    /**
     * Marked pixels are sure foreground, the rest probable background; pixels GrabCut leaves as
     * background lose their alpha.
     */
    private static Bitmap grabCut(Bitmap source, Bitmap marks) {
        // Marks are read with the source's width and height, so both bitmaps must be the same
        // size.
        int width = source.getWidth();
        int height = source.getHeight();
        int[] markPixels = new int[width * height];
        marks.getPixels(markPixels, 0, width, 0, 0, width, height);
        byte[] labels = new byte[width * height];
        boolean any = false;
        for (int i = 0; i < labels.length; i++) {
            // Any mark pixel with nonzero alpha counts as foreground, whatever its color.
            boolean fg = Color.alpha(markPixels[i]) != 0;
            any |= fg;
            // Marked pixels become fixed foreground that GrabCut may not change; all others start
            // as probable background, which it may relabel.
            labels[i] = (byte) (fg ? Imgproc.GC_FGD : Imgproc.GC_PR_BGD);
        }
        // With no marks there is nothing to separate, so the same source object comes back.
        if (!any) return source;
        Mat image = new Mat();
        Utils.bitmapToMat(source, image);
        // bitmapToMat yields RGBA, while GrabCut takes an 8-bit three-channel image, so alpha is
        // dropped.
        Imgproc.cvtColor(image, image, Imgproc.COLOR_RGBA2RGB);
        Mat mask = new Mat(height, width, CvType.CV_8UC1, new Scalar(Imgproc.GC_PR_BGD));
        // labels is in row-major order, like getPixels, so index y*width+x lines up: pixel (3, 2)
        // in a 100-wide image is index 203.
        mask.put(0, 0, labels);
        Mat bgdModel = new Mat();
        Mat fgdModel = new Mat();
        // The empty Rect is unused because the mask drives initialisation. Three iterations refine
        // the two models, which are only scratch space and are released below.
        Imgproc.grabCut(image, mask, new Rect(), bgdModel, fgdModel, 3, Imgproc.GC_INIT_WITH_MASK);
        // Reads the refined labels back into the same array.
        mask.get(0, 0, labels);
        image.release();
        mask.release();
        bgdModel.release();
        fgdModel.release();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            // Only sure or probable foreground keeps its pixel; all others become 0, fully
            // transparent. Pixels already erased by hand keep their own alpha.
            if (labels[i] != Imgproc.GC_FGD && labels[i] != Imgproc.GC_PR_FGD) pixels[i] = 0;
        }
        // A new bitmap is returned; source and marks are left untouched.
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Each later change, from the user or from code, goes straight to DrawView as the brush
        // size.
        drawView.setStrokeProgress(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the DrawView's bitmap memory once the base teardown has run.
        drawView.recycleBitmaps();
    }
}
