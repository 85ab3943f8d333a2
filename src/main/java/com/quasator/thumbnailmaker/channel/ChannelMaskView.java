package com.quasator.thumbnailmaker.channel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.quasator.thumbnailmaker.view.ChannelView;

/**
 * Lies over the banner in the editor and dims what the chosen preview device leaves out; on a TV
 * the whole banner shows. It is no part of the saved picture.
 */
public class ChannelMaskView extends View implements ChannelView.ChannelSelectListener {
    private final Paint paint = new Paint();
    private ChannelType channelType = ChannelType.TV;

    public ChannelMaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0x99000000);
    }

    @Override
    public void onChannelSelected(ChannelType channelType) {
        this.channelType = channelType;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() * channelType.width / 2560f;
        float height = getHeight() * channelType.height / 1440f;
        float left = (getWidth() - width) / 2;
        float top = (getHeight() - height) / 2;
        canvas.drawRect(0, 0, getWidth(), top, paint);
        canvas.drawRect(0, top + height, getWidth(), getHeight(), paint);
        canvas.drawRect(0, top, left, top + height, paint);
        canvas.drawRect(left + width, top, getWidth(), top + height, paint);
    }
}
