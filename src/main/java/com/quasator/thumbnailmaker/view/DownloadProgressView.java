/*
 * Draws a horizontal progress bar with a percentage label: setProgress stores a value and
 * invalidates, and onDraw paints a grey track, a red filled bar and the text from that value.
 */
package com.quasator.thumbnailmaker.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.quasator.thumbnailmaker.util.DensityUtil;

public class DownloadProgressView extends View {
    private Paint paint = new Paint();
    private RectF trackRect = new RectF();
    private RectF progressRect = new RectF();
    private int progress = 0;

    public DownloadProgressView(Context context) {
        super(context);
    }


    public DownloadProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(20);
        paint.setTextSize(DensityUtil.dp2px(8.0f));
        paint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Log.e("setProgress1", progress + "");
        paint.setColor(Color.parseColor("#C6CACE"));
        // The track fills the left 70% of the width and the middle 40% of the height.
        trackRect.set(0, getHeight() * 0.3f, getWidth() * 0.7f, getHeight() * 0.7f);

        canvas.drawRoundRect(trackRect, 5, 5, paint);
        // Bar length is progress as a percentage of the track: in a 400 px wide view the track is
        // 280 px, and progress 50 gives 140 px.
        progressRect.set(0, getHeight() * 0.3f, getWidth() * 0.7f * progress / 100.0f, getHeight() * 0.7f);
        paint.setColor(Color.parseColor("#cc181e"));
        canvas.drawRoundRect(progressRect, 10, 10, paint);
        float textWidth = paint.measureText(progress + "%");
        // The label is centered at 85% of the width, in the space right of the track.
        canvas.drawText(progress + "%", getWidth() * 0.85f - textWidth / 2.0f, getHeight() / 1.5f, paint);

    }

    public void setProgress(int progress) {
        this.progress = progress;
        Log.e("setProgress0", progress + "");
        invalidate();
    }
}
