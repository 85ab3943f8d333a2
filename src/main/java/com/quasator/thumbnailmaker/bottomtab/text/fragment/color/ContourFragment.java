/*
 * Edits the contour around the selected text: a horizontal palette sets its color, and two seek
 * bars set width and blur through ContourWidthListener and ContourBlurListener. Palette picks
 * reach applyContourColor through ContourColorListener. updateFromBean copies the TextBean back
 * into the palette highlight and the bars on resume, when the panel is unhidden and when its tab
 * is shown. It also shows or hides the blur lock icon according to BillingItem.ALL_FONTS_2.
 */
package com.quasator.thumbnailmaker.bottomtab.text.fragment.color;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.activity.ProActivity;
import com.quasator.thumbnailmaker.adapter.TextColorAdapter;
import com.quasator.thumbnailmaker.bean.TextBean;
import com.quasator.thumbnailmaker.bottomtab.BaseFragment;
import com.quasator.thumbnailmaker.common.BillingItem;
import com.quasator.thumbnailmaker.common.DataHolder;

public class ContourFragment extends BaseFragment {

    @BindView(R.id.rv_color)
    RecyclerView mRvColor;
    @BindView(R.id.sb_radius)
    AppCompatSeekBar seekBar;
    @BindView(R.id.sb_blur)
    AppCompatSeekBar blurSeekBar;

    /**
     * 模糊半径是否需要 lock
     */
    @BindView(R.id.iv_blur_lock)
    ImageView mIvBlurLock;

    private TextColorAdapter colorAdapter;

    private void setupViews() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(0);
        mRvColor.setLayoutManager(linearLayoutManager);
        colorAdapter = new TextColorAdapter(getActivity(), false, 1, new ContourColorListener(this));
        mRvColor.setAdapter(colorAdapter);

        seekBar.setOnSeekBarChangeListener(new ContourWidthListener(this));

        blurSeekBar.setOnSeekBarChangeListener(new ContourBlurListener(this));

        // The lock icon shows while ALL_FONTS_2 is not available. updateFromBean checks this again
        // on every sync, so a later purchase hides the icon the next time the panel is shown.
        mIvBlurLock.setVisibility(BillingItem.ALL_FONTS_2.available() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Syncs from the bean on resume and each time the panel is shown again.
        updateFromBean();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_bottom_frag_text_frag_color_frag_contuor, container, false);
        ButterKnife.bind(this, view);
        setupViews();
        return view;
    }

    public void applyContourColor(Integer color) {
        // Only selectedItem is checked. This redraws with invalidate, where the background and
        // shadow panels call refresh.
        if (getThumbnailActivity().getCanvasLayout().selectedItem != null) {
            getThumbnailActivity().getCanvasLayout().selectedItem.strokeText.getTextBean().setContourColor(color);
            getThumbnailActivity().getCanvasLayout().selectedItem.strokeText.invalidate();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            updateFromBean();
        }
    }

    @Override
    public void onTabShown() {
        // The bars are bound only after onCreateView, so a tab shown before its view exists skips
        // the sync.
        if (getView() != null) {
            updateFromBean();
        }
    }

    public void updateFromBean() {
        if (getThumbnailActivity().getCanvasLayout().selectedItem != null && getThumbnailActivity().getCanvasLayout().selectedItem.strokeText != null) {
            TextBean textBean = getThumbnailActivity().getCanvasLayout().selectedItem.strokeText.getTextBean();

            // justPurchased is a static flag that is used once. It is cleared before the blur is
            // set to 1.0 and the text refreshed, so later syncs leave the blur alone.
            if(ProActivity.justPurchased){
                ProActivity.justPurchased = false;
                textBean.setContourBlur(1.0f);
                getThumbnailActivity().getCanvasLayout().selectedItem.strokeText.refresh();
            }

            // The highlight is cleared first, so a contour color missing from the palette leaves
            // nothing highlighted. A match lands on the palette index plus 1, so palette index 0
            // highlights slot 1.
            colorAdapter.clearSelection();
            if (DataHolder.getInstance().getColors().contains(textBean.getContourColor())) {
                colorAdapter.selectedIndex = DataHolder.getInstance().getColors().indexOf(textBean.getContourColor()) + 1;
                colorAdapter.refreshSelection();
            }

            // Width is read through intValue and blur through an int cast, and both truncate, so a
            // blur of 1.7 shows as 1. A value above a bar's maximum leaves that bar unchanged.
            if (textBean.getContourWidth().intValue() <= seekBar.getMax()) {
                seekBar.setProgress(textBean.getContourWidth().intValue());
            }
            if (textBean.getContourBlur() <= blurSeekBar.getMax()) {
                blurSeekBar.setProgress((int) textBean.getContourBlur());
            }
            mIvBlurLock.setVisibility(BillingItem.ALL_FONTS_2.available() ? View.GONE : View.VISIBLE);
        }
    }
}
