/*
 * Maps each bar's progress to an angle by subtracting MAX_ANGLE, so progress 0, 60 and 120 mean
 * -60, 0 and 60 degrees. updateFromBean copies the selected text's angles onto the bars whenever
 * the page resumes or its tab is shown. A drag writes the new angle into the TextBean and redraws
 * the text. The drag start and stop set and clear TextEditorFragment.animating.
 */
package com.quasator.thumbnailmaker.bottomtab.text.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.bean.TextBean;
import com.quasator.thumbnailmaker.bottomtab.BaseFragment;
import com.quasator.thumbnailmaker.bottomtab.text.TextEditorFragment;
import com.quasator.thumbnailmaker.top.ImageText;

/**
 * The ROTATE_3D page of the text editor: turns the text about its vertical and horizontal axes,
 * -60..60 degrees each (StrokeText draws it through CameraFlipAnimation). While a bar is dragged
 * the pager does not scroll.
 */
public class Rotate3dFragment extends BaseFragment implements SeekBar.OnSeekBarChangeListener {

    /**
     * Offset between bar progress and angle; an angle of 0 sits at progress 60.
     */
    private static final int MAX_ANGLE = 60;

    private SeekBar verticalSeekBar;
    private SeekBar horizonSeekBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frag_tools_rotate3d, container, false);
        verticalSeekBar = rootView.findViewById(R.id.sb_rotate3d_vertical);
        horizonSeekBar = rootView.findViewById(R.id.sb_rotate3d_horizon);
        verticalSeekBar.setOnSeekBarChangeListener(this);
        horizonSeekBar.setOnSeekBarChangeListener(this);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        updateFromBean();
    }

    @Override
    public void onTabShown() {
        updateFromBean();
    }

    private void updateFromBean() {
        ImageText text = getSelectedText();
        // The bars are null until onCreateView has run, and onTabShown can arrive before it.
        if (verticalSeekBar == null || text == null || text.strokeText == null) return;
        TextBean bean = text.strokeText.getTextBean();
        // The cast drops any fraction toward zero: an angle of -12.7 becomes -12, which is
        // progress 48.
        verticalSeekBar.setProgress((int) bean.getVertical() + MAX_ANGLE);
        horizonSeekBar.setProgress((int) bean.getHorizon() + MAX_ANGLE);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        ImageText text = getSelectedText();
        // setProgress in updateFromBean also calls this with fromUser false; skipping it keeps a
        // truncated value from being written back.
        if (!fromUser || text == null || text.strokeText == null) return;
        // Only the two bars are registered, so any bar that is not the vertical one is the
        // horizontal one.
        if (seekBar == verticalSeekBar) {
            // Progress 90 stores 30 degrees, progress 0 stores -60.
            text.strokeText.getTextBean().setVertical(progress - MAX_ANGLE);
        } else {
            text.strokeText.getTextBean().setHorizon(progress - MAX_ANGLE);
        }
        text.strokeText.refresh();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        TextEditorFragment.animating = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Cleared on release, so pager scrolling is suppressed only while a finger is on a bar.
        TextEditorFragment.animating = false;
    }
}
