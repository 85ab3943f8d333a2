/*
 * Brush-width page of the scrawl panel: a seek bar whose progress is the width, and a preview
 * image sized to a square of that many pixels. Progress changes go through WidthSeekBarListener
 * into ScrawlConfig, and refreshAll restores DataHolder's default width.
 */
package com.quasator.thumbnailmaker.bottomtab.scrawl.width;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.bottomtab.BaseFragment;
import com.quasator.thumbnailmaker.bottomtab.scrawl.ScrawlConfig;
import com.quasator.thumbnailmaker.common.DataHolder;

public class WidthFragment extends BaseFragment {
    private ImageView preview;
    private AppCompatSeekBar widthSeekBar;

    private void bindViews(View view) {
        this.preview = view.findViewById(R.id.iv_round_frag_scrawl_frag_width);
        this.widthSeekBar = view.findViewById(R.id.seekbar_width_frag_scrawl_frag_width);
    }

    /**
     * Rule 13 with -1 is CENTER_IN_PARENT set true, so the preview stays centred; for example, i =
     * 20 gives a centred 20x20 pixel square.
     */
    void updatePreviewSize(int i) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(i, i);
        layoutParams.addRule(13, -1);
        this.preview.setLayoutParams(layoutParams);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.frag_bottom_frag_scrawl_frag_width, viewGroup, false);
        bindViews(inflate);
        // The preview first takes the layout-defined progress; setProgress(20) runs before the
        // listener is attached, so it fires no callback and leaves ScrawlConfig alone.
        int progress = this.widthSeekBar.getProgress();
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(progress, progress);
        layoutParams.addRule(13, -1);
        this.preview.setLayoutParams(layoutParams);
        this.widthSeekBar.setProgress(20);
        this.widthSeekBar.setOnSeekBarChangeListener(new WidthSeekBarListener(this));
        return inflate;
    }

    @Override
    public void refreshAll() {
        super.refreshAll();
        int defaultScrawlWidth = DataHolder.getInstance().getDefaultScrawlWidth();
        this.widthSeekBar.setProgress(defaultScrawlWidth);
        // SeekBar notifies its listener only when the value changes, so the width and preview are
        // also set directly here to cover an unchanged value.
        ScrawlConfig.getInstance().setWidth(defaultScrawlWidth);
        updatePreviewSize(this.widthSeekBar.getProgress());
    }
}
