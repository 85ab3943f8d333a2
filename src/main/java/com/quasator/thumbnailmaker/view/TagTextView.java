/*
 * TextView for one tag chip that also carries the TagBean it shows. TagView sets the bean when it
 * inflates a chip and reads it back when splitting a chip, to copy the tag flag and keep the full
 * content for clicks.
 */
package com.quasator.thumbnailmaker.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

import com.quasator.thumbnailmaker.bean.TagBean;

@SuppressLint("AppCompatCustomView")
public class TagTextView extends TextView {
    public TagBean tagBean;

    public TagTextView(Context context) {
        super(context);
    }

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTagBean(TagBean tagBean){
        this.tagBean = tagBean;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
