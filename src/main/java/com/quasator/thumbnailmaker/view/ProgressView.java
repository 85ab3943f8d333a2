/*
 * Draws a circular progress ring with its percentage in the middle. setmProcess stores the text
 * and invalidates; onDraw parses it as an int, so it must be a plain integer string. onDraw then
 * draws a grey full circle, a red arc covering that share of the turn, and the text with "%"
 * appended.
 */
package com.quasator.thumbnailmaker.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

public class ProgressView extends View {
    private Context context;
    public Paint paint;
    public RectF arcRect;
    private RectF innerRect;
    private String progressText;
    private int progressValue;

    public ProgressView(Context context) {
        super(context);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Allows onDraw to run for this view.
        setWillNotDraw(false);
        paint = new Paint();
        arcRect = new RectF();
        innerRect = new RectF();
        progressText = "0";
    }

    public ProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Parsed on every draw; text such as "12.5" or "" throws NumberFormatException here.
        progressValue = Integer.parseInt(progressText);
        // Side of the square drawing area, centred horizontally and aligned to the top of the
        // view.
        int w = Math.min(getWidth(), getHeight());

        // 抗锯齿
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#15334a"));
        canvas.drawColor(Color.TRANSPARENT);
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        // 画笔宽度
        paint.setStrokeWidth(20);
        // 空心
        paint.setStyle(Paint.Style.STROKE);
        // 定义的圆弧的形状和大小的界限
        arcRect.left = (getWidth() - w) / 2 + 15;
        arcRect.top = 15;
        arcRect.right = (getWidth() - w) / 2 + w - 15;
        arcRect.bottom = w - 15;
        innerRect.left = (getWidth() - w) / 2 + 5;
        innerRect.top = 5;
        innerRect.right = (getWidth() - w) / 2 + w - 5;
        innerRect.bottom = w - 5;

        // 底圈
        paint.setStrokeWidth(25);
        paint.setColor(Color.parseColor("#d6d6d6"));
        // The start angle -90 is twelve o'clock, and positive sweeps run clockwise.
        canvas.drawArc(arcRect, -90, 360, false, paint);
        // 进度圈
        paint.setColor(Color.parseColor("#cd191f"));

        // A value of 25 sweeps 0.25 × 360 = 90 degrees; values above 100 sweep past a full turn.
        canvas.drawArc(arcRect, -90, ((float) progressValue / 100) * 360, false, paint);
        // 字体大小的设置
        String percent = progressText + "%";
        // Text size follows the ring size: w = 350 gives 350/3.5 + 7 = 107.
        int mTextSize = (int) (w / 3.5 + 7);
        paint.setTextSize(mTextSize);
        // 中央的字的宽度
        int mTextWidth = (int) paint.measureText(percent, 0, percent.length());
        paint.setStyle(Paint.Style.FILL);
        // Centred horizontally by the measured text width, and placed near the vertical middle of
        // the square.
        canvas.drawText(percent, getWidth() / 2 - mTextWidth / 2, (w - 12) / 2 + mTextSize / 2 - 5, paint);
    }

    /**
     * 刷新进度
     *
     * @param text 进度百分比文本
     */
    public void setmProcess(String text) {
        progressText = text;
        invalidate();
    }
}
