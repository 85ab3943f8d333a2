/*
 * Opens a brush editor over the uncut original foreground, seeded with a mask made from the
 * current foreground's alpha, so strokes erase or restore parts of the cut. The buttons switch the
 * brush between erase and restore, undo the last change, or finish. Done passes BrushMaskView's
 * result bitmap to finishWithResult, and back cancels through the base class. The slider scales
 * the brush from the width the view starts with. JuxtaposerSession must already hold both
 * foregrounds when onCreate runs.
 */
package com.quasator.thumbnailmaker.juxtaposer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.common.EventLogger;
import com.quasator.thumbnailmaker.juxtaposer.session.JuxtaposerSession;

/**
 * Erases and restores an already cut foreground by hand. The original foreground is the source,
 * and the foreground's own alpha is the mask the strokes start from; it needs no OpenCV.
 */
public class EditForegroundActivity extends TrimForegroundActivity implements SeekBar.OnSeekBarChangeListener {

    BrushMaskView brushMaskView;
    private float minStroke;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_foreground);
        EventLogger.logJuxtaposerEraseEnter();
        JuxtaposerSession session = JuxtaposerSession.getInstance();
        brushMaskView = new BrushMaskView(this, session.getOriginalForeground());
        brushMaskView.setTrimForeground(true);
        brushMaskView.setOriginalBrushMask(alphaMask(session.getForeground()));
        ((FrameLayout) findViewById(R.id.fl_cutout_container)).addView(brushMaskView);
        // Read once right after setup, so every slider position scales from the view's starting
        // width instead of compounding on the previous one.
        minStroke = brushMaskView.getPathStrokeWidth();
        ((SeekBar) findViewById(R.id.sb_cutout_size)).setOnSeekBarChangeListener(this);
    }

    /**
     * White where the foreground is opaque, clear where it was cut away.
     */
    private static Bitmap alphaMask(Bitmap foreground) {
        Bitmap mask = Bitmap.createBitmap(foreground.getWidth(), foreground.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        // Drawing the alpha-only bitmap from extractAlpha colours it with the paint, so alpha 255
        // becomes opaque white, 0 stays clear and partial edges stay partly clear.
        new Canvas(mask).drawBitmap(foreground.extractAlpha(), 0, 0, paint);
        return mask;
    }

    @Override
    public void loadAdView() {
    }

    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_cutout_back) {
            onBackPressed();
        } else if (id == R.id.tv_cutout_done) {
            finishWithResult(brushMaskView.getResultBm());
        } else if (id == R.id.tv_cutout_erase) {
            EventLogger.logJuxtaposerForceErase();
            brushMaskView.setCurMode(0);
        } else if (id == R.id.tv_cutout_restore) {
            EventLogger.logJuxtaposerReverseErase();
            brushMaskView.setCurMode(1);
        } else if (id == R.id.tv_cutout_undo) {
            brushMaskView.undo();
        }
    }

    /**
     * Progress 0 keeps the 5 dp default; 100 makes the stroke eight times as wide.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Example: progress 50 gives 1 + 350 / 100f = 4.5, so the stroke is 4.5 times minStroke.
        // fromUser is ignored, so progress set in code resizes the brush too.
        brushMaskView.setPathStrokeWidth(minStroke * (1 + progress * 7 / 100f));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
