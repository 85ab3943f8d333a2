/*
 * Edits the CollageBean borders of the board's collageView. adjustTarget picks which StrokeBean
 * the sliders and colour list act on: the centre one for 0, the corner one for any other value.
 * select switches the target, marks the matching button and loads that stroke's width and blur
 * into the sliders. onColorSelected writes a colour into the same stroke and asks collageView to
 * redraw.
 */
package com.quasator.thumbnailmaker.top;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.ThumbnailMakerActivity;
import com.quasator.thumbnailmaker.adapter.TextColorAdapter;
import com.quasator.thumbnailmaker.bean.CollageBean;

/**
 * The template border panel: the first button edits the lines between the cells (adjustTarget
 * 0), the second the frame round the board; sliders for width and blur, and a colour list whose
 * first slot opens the custom colour panel.
 */
public class CollageAdjustLayout extends RelativeLayout {

    /**
     * Null when the context is not a ThumbnailMakerActivity. The colour list is then never set up,
     * and select stops after marking the buttons.
     */
    ThumbnailMakerActivity activity;
    /**
     * Kept so that setVisibility can reload the sliders for the same target after the panel is
     * hidden and shown again.
     */
    int adjustTarget;
    private View firstButton, secondButton;
    private SeekBar strokeSeekBar, blurSeekBar;

    public CollageAdjustLayout(Context context) {
        this(context, null);
    }

    public CollageAdjustLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (context instanceof ThumbnailMakerActivity) activity = (ThumbnailMakerActivity) context;
        LayoutInflater.from(context).inflate(R.layout.view_collage_adjust, this, true);
        firstButton = findViewById(R.id.btn_collage_center);
        secondButton = findViewById(R.id.btn_collage_corner);
        strokeSeekBar = findViewById(R.id.sb_collage_stroke);
        blurSeekBar = findViewById(R.id.sb_collage_blur);
        firstButton.setOnClickListener(new CollageAdjustFirstClickListener(this));
        secondButton.setOnClickListener(new CollageAdjustSecondClickListener(this));
        strokeSeekBar.setOnSeekBarChangeListener(new CollageStrokeSeekListener(this));
        blurSeekBar.setOnSeekBarChangeListener(new CollageBlurSeekListener(this));
        if (activity != null) {
            RecyclerView colors = findViewById(R.id.rv_collage_color);
            colors.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            colors.setAdapter(new TextColorAdapter(activity, false, 0, new CollageAdjustSelectionListener(this)));
        }
        // Starts on the centre lines. Without a board yet, only the buttons are marked.
        select(0);
    }

    /**
     * Shown again: the sliders take the current border values.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // The null check keeps select from running before the constructor has found the buttons.
        if (visibility == VISIBLE && firstButton != null) select(adjustTarget);
    }

    public void onFirstButtonClick(View view) {
        select(0);
    }

    public void onSecondButtonClick(View view) {
        select(1);
    }

    public void onColorSelected(Integer color) {
        // A null colour, or a board with no collageView, changes nothing. activity is not checked
        // here because the colour list that calls this exists only when activity was set.
        if (color == null || activity.getPaintBoard().collageView == null) return;
        stroke().setColor(color);
        activity.getPaintBoard().collageView.updateCollage();
    }

    private void select(int target) {
        adjustTarget = target;
        firstButton.setSelected(target == 0);
        secondButton.setSelected(target != 0);
        // The buttons are marked even with no board, so the selection always shows. Slider values
        // are loaded only once a collageView exists.
        if (activity == null || activity.getPaintBoard() == null || activity.getPaintBoard().collageView == null) return;
        // Width and blur are truncated to int for the sliders: a width of 3.7 shows as 3.
        strokeSeekBar.setProgress((int) stroke().getStroke());
        blurSeekBar.setProgress((int) stroke().getBlur());
    }

    private CollageBean.StrokeBean stroke() {
        CollageBean bean = activity.getPaintBoard().collageView.getCollageBean();
        // For example, adjustTarget 1 edits bean.getCorner(), the frame round the board.
        return adjustTarget == 0 ? bean.getCenter() : bean.getCorner();
    }
}
