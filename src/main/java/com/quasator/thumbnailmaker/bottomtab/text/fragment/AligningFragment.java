/*
 * Reads the selected text layer's bean into three alignment buttons and two seek bars, and writes
 * user changes back before refreshing the layer. The views are synced on onResume and on
 * onTabShown, so a page brought back by the pager also rereads the layer. Syncing calls
 * setProgress, whose callbacks come with fromUser false and are ignored, so a refresh never writes
 * back into the bean.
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
import com.quasator.thumbnailmaker.top.ImageText;

/**
 * The ALIGNING page of the text editor: start, centre or end alignment (TextBean aligning 2, 4,
 * 3), letter spacing in hundredths of an em and extra line spacing in pixels.
 */
public class AligningFragment extends BaseFragment implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    private static final int[] ALIGN_IDS = {R.id.tv_aligning_start, R.id.tv_aligning_center, R.id.tv_aligning_end};
    /**
     * Paired by index with ALIGN_IDS: start gives 2, centre 4 and end 3.
     */
    private static final int[] ALIGN_VALUES = {2, 4, 3};

    private View rootView;
    private SeekBar spacingSeekBar;
    private SeekBar lineSeekBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_tools_aligning, container, false);
        for (int id : ALIGN_IDS) {
            rootView.findViewById(id).setOnClickListener(this);
        }
        spacingSeekBar = rootView.findViewById(R.id.sb_aligning_spacing);
        lineSeekBar = rootView.findViewById(R.id.sb_aligning_line);
        spacingSeekBar.setOnSeekBarChangeListener(this);
        lineSeekBar.setOnSeekBarChangeListener(this);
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
        // rootView is null before onCreateView, so an early onTabShown does nothing.
        if (rootView == null || text == null || text.strokeText == null) return;
        TextBean bean = text.strokeText.getTextBean();
        for (int i = 0; i < ALIGN_IDS.length; i++) {
            // With aligning 2, 3 or 4 exactly one button is selected; any other value selects
            // none.
            rootView.findViewById(ALIGN_IDS[i]).setSelected(bean.getAligning() == ALIGN_VALUES[i]);
        }
        // setProgress clamps the value into the bar's range, so the bar can show less than the
        // bean holds.
        spacingSeekBar.setProgress(bean.getSpacing());
        lineSeekBar.setProgress(bean.getLine());
    }

    @Override
    public void onClick(View v) {
        ImageText text = getSelectedText();
        if (text == null || text.strokeText == null) return;
        for (int i = 0; i < ALIGN_IDS.length; i++) {
            // An id outside ALIGN_IDS sets nothing, but the layer is still refreshed.
            if (v.getId() == ALIGN_IDS[i]) text.strokeText.getTextBean().setAligning(ALIGN_VALUES[i]);
        }
        text.strokeText.refresh();
        // Rereading the bean moves the selected state to the clicked button.
        updateFromBean();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        ImageText text = getSelectedText();
        // Programmatic setProgress calls from updateFromBean come with fromUser false and stop
        // here.
        if (!fromUser || text == null || text.strokeText == null) return;
        if (seekBar == spacingSeekBar) {
            text.strokeText.getTextBean().setSpacing(progress);
        } else {
            text.strokeText.getTextBean().setLine(progress);
        }
        text.strokeText.refresh();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
