/*
 * Drives the brightness and contrast controls. Two tabs switch the paint board between BRI and CON
 * modes, and two seek bars write the shared static brightness and contrast values on
 * PaintBoardFrameLayout, then install a new BitmapFilter built from both. The seek listeners call
 * applyBrightness and applyContrast on every change. onResume calls syncSeekBars, which reapplies
 * the stored values and moves both bars to match. Views must be bound in onCreateView before the
 * tab and sync methods use them.
 */
package com.quasator.thumbnailmaker.bottomtab.adjust;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.ThumbnailMakerActivity;
import com.quasator.thumbnailmaker.bottomtab.BaseFragment;
import com.quasator.thumbnailmaker.bottomtab.filter.BitmapFilter;
import com.quasator.thumbnailmaker.common.NoOpActions;
import com.quasator.thumbnailmaker.top.PaintBoardFrameLayout;
import com.quasator.thumbnailmaker.view.MySeekBar;

public class BrightnessContrastFragment extends BaseFragment {
    private View brightnessButton, contrastButton;
    public MySeekBar brightnessSeekBar, contrastSeekBar;
    private View contrastContainer, brightnessContainer;
    private View brightnessIndicator, contrastIndicator;
    /**
     * Tab view currently marked selected; it is compared by identity, so clicking the tab that is
     * already selected does nothing.
     */
    private View selectedTab;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_bottom_frag_contrast, container, false);
        bindViews(view);

        // Contrast is the starting tab, but the board mode is set only on tab clicks and in
        // refreshAll.
        onContrastSelected();
        contrastButton.setSelected(true);
        selectedTab = contrastButton;
        updateTabSelection();


        brightnessButton.setOnClickListener(new BrightnessTabListener(this));
        contrastButton.setOnClickListener(new ContrastTabListener(this));
        // The brightness listener stores its value unchanged as the brightness; syncSeekBars maps
        // brightness -0.6..0.6 onto progress 0..1.
        brightnessSeekBar.setConfig(0.6f, -0.6f, 166.66666f, false, new BrightnessSeekListener(this));
        contrastSeekBar.setConfig(3.2f, -3.2f, 31.25f, false, new ContrastSeekListener(this));
        return view;
    }

    /**
     * Does nothing unless updatePB is true and both the activity and the board exist. The new
     * brightness is combined with the current static contrast, so the contrast is kept.
     */
    void applyBrightness(boolean updatePB, float v) {
        ThumbnailMakerActivity activity = getThumbnailActivity();
        if (activity == null) return;
        PaintBoardFrameLayout paintBoard = activity.getPaintBoard();
        if (paintBoard == null) return;
        if (updatePB) {
            PaintBoardFrameLayout.brightness = v;
            paintBoard.setTransformer(new BitmapFilter(PaintBoardFrameLayout.contrast, PaintBoardFrameLayout.brightness));
        }
    }

    void applyContrast(boolean updatePB, float v) {
        // Maps the seek value to a contrast factor that is 1 at zero. At v = -3.2 it gives
        // -3.2/5.333 + 1 = 0.4, at v = 3.2 it gives 3.2/3.2*2.2 + 1 = 3.2, and at v = 1.6 it gives
        // 2.1.
        float f = 1.0f;
         if (v < 0) {
            f = ((v / 5.333_333f)) + 1.0f;
        } else if (v > 0) {
             f = ((v / 3.2f * 2.2f) + 1.0f);
        }
        ThumbnailMakerActivity activity = getThumbnailActivity();
        if (activity == null) return;
        PaintBoardFrameLayout paintBoard = activity.getPaintBoard();
        if (paintBoard == null) return;
        if (updatePB) {
            // The factor is stored, not the raw seek value; getContrastProgress inverts this
            // mapping.
            PaintBoardFrameLayout.contrast = f;
            paintBoard.setTransformer(new BitmapFilter(f, PaintBoardFrameLayout.brightness));
        }
    }


    private void bindViews(View rootView) {
        brightnessContainer = rootView.findViewById(R.id.seekbar_brightness_container);
        contrastContainer = rootView.findViewById(R.id.seekbar_contrast_container);

        brightnessSeekBar = rootView.findViewById(R.id.seekbar_brightness);
        contrastSeekBar = rootView.findViewById(R.id.seekbar_contrast);

        brightnessButton = rootView.findViewById(R.id.btn_brightness);
        contrastButton = rootView.findViewById(R.id.btn_contrast);

        brightnessIndicator = rootView.findViewById(R.id.rl_selected_indicator_brightness);
        contrastIndicator = rootView.findViewById(R.id.rl_selected_indicator_contrast);
    }


    private void updateTabSelection() {

    }

    private void onBrightnessSelected() {

    }

    private void onContrastSelected() {

    }

    @Override
    public void onResume() {
        super.onResume();
        syncSeekBars();
    }

    public void selectBrightnessTab(View tab) {
        NoOpActions.doNothing();
        // A repeat click on the current tab returns before any selection or board mode changes.
        if (selectedTab == tab) return;

        if (selectedTab != null) selectedTab.setSelected(false);
        tab.setSelected(true);
        selectedTab = tab;
        updateTabSelection();

        onBrightnessSelected();

        ThumbnailMakerActivity activity = getThumbnailActivity();
        if (activity == null) return;
        PaintBoardFrameLayout paintBoard = activity.getPaintBoard();
        if (paintBoard == null) return;
        // The mode changes only when the activity and board exist; the tab selection above is
        // applied either way.
        paintBoard.setCurMode(PaintBoardFrameLayout.Mode.BRI);
    }

    public void selectContrastTab(View tab) {
        NoOpActions.doNothingAlt();
        if (selectedTab == tab) return;

        if (selectedTab != null) selectedTab.setSelected(false);
        tab.setSelected(true);
        selectedTab = tab;
        updateTabSelection();

        onContrastSelected();

        ThumbnailMakerActivity activity = getThumbnailActivity();
        if (activity == null) return;
        PaintBoardFrameLayout paintBoard = activity.getPaintBoard();
        if (paintBoard == null) return;
        paintBoard.setCurMode(PaintBoardFrameLayout.Mode.CON);
    }

    @Override
    public void refreshAll() {
        super.refreshAll();


        // Always resets to the contrast tab, as onCreateView does, and also puts the board in CON
        // mode.
        if (selectedTab != null) selectedTab.setSelected(false);
        contrastButton.setSelected(true);
        selectedTab = contrastButton;
        onContrastSelected();
        updateTabSelection();

        ThumbnailMakerActivity activity = getThumbnailActivity();
        if (activity == null) return;
        PaintBoardFrameLayout paintBoard = activity.getPaintBoard();
        if (paintBoard == null) return;
        paintBoard.setCurMode(PaintBoardFrameLayout.Mode.CON);
    }

    /**
     * Sync the progress of brightness and contrast SeekBar
     * with the actual brightness and contrast value in PaintBoard
     */
    public void syncSeekBars() {
        // The bars are bound only in onCreateView, so a null bar means there is nothing to sync
        // yet.
        if (brightnessSeekBar == null) {
            return;
        }
        PaintBoardFrameLayout paintBoard = getThumbnailActivity().getPaintBoard();
        if (paintBoard == null) {
            return;
        }

        paintBoard.setTransformer(new BitmapFilter(PaintBoardFrameLayout.contrast, PaintBoardFrameLayout.brightness));

        // Brightness 0 gives progress 0.5, -0.6 gives 0, and 0.6 gives 1.
        brightnessSeekBar.setProgress((PaintBoardFrameLayout.brightness + 0.6f) / 1.2f);

        contrastSeekBar.setProgress(getContrastProgress());
    }

    /**
     * Inverts the factor mapping of applyContrast, with each side taking half of 0..1. Factor 3.2
     * gives 0.5 + 2.2/2.2/2 = 1.0, 2.1 gives 0.75, and 0.4 gives 0.5 - 0.6/0.6/2 = 0.
     */
    private float getContrastProgress() {
        float contrast = PaintBoardFrameLayout.contrast;
        if (contrast == 1.0f) {
            return 0.5f;
        } else if (contrast > 1.0f) {
            return 0.5f + ((contrast - 1) / 2.2f / 2.0f);
        } else {
            return 0.5f - ((-contrast + 1) / 0.6f / 2.0f);
        }
    }
}
