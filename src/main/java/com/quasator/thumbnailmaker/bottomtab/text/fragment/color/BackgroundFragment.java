/*
 * Edits the background box behind the selected text: a horizontal palette sets its color, and the
 * width, height and corner seek bars set its size and rounding. Palette picks come back through
 * BackgroundColorListener into applyBackgroundColor. BackgroundSetupRunnable attaches the bar
 * listeners 100 ms after the view is built, and they write into the selected item's TextBean only
 * while hasBackgroundColor holds. When the panel is shown, updateFromBean copies the bean back
 * into the palette highlight and the bars.
 */
package com.quasator.thumbnailmaker.bottomtab.text.fragment.color;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.adapter.TextColorAdapter;
import com.quasator.thumbnailmaker.bean.TextBean;
import com.quasator.thumbnailmaker.bottomtab.BaseFragment;
import com.quasator.thumbnailmaker.common.DataHolder;
import com.quasator.thumbnailmaker.util.ToastUtils;

public class BackgroundFragment extends BaseFragment {

    @BindView(R.id.rv_color)
    RecyclerView mRvColor;
    @BindView(R.id.sb_height)
    AppCompatSeekBar sbHeight;
    @BindView(R.id.sb_width)
    AppCompatSeekBar sbWidth;
    @BindView(R.id.sb_corner)
    AppCompatSeekBar sbCorner;
    /**
     * 是否是用户拖动 seekbar
     */
    boolean isUserSeeking = false;
    private TextColorAdapter colorAdapter;

    /**
     * A background color of 0 means "no background", and the seek listeners skip writes while this
     * is false. This reads selectedText.strokeText with no null check, so callers must first check
     * that selectedText is set.
     */
    final boolean hasBackgroundColor(){
        // Color int 0 is fully transparent black, so a transparent background and an unset one are
        // treated alike.
        return getThumbnailActivity().getCanvasLayout().selectedItem.strokeText.getTextBean().getBackgroundColor() != 0;
    }

    // Resets the bar and shows a hint when the text has no background color
    void clearIfNoColor(SeekBar seekBar){
        // Both selectedItem and strokeText are checked first, so with nothing selected this does
        // nothing.
        if(getThumbnailActivity().getCanvasLayout().selectedItem != null && getThumbnailActivity().getCanvasLayout().selectedItem.strokeText != null){
            Integer color = getThumbnailActivity().getCanvasLayout().selectedItem.strokeText.getTextBean().getBackgroundColor();
            if(color == 0){
                // The reset fires the bar's listener, but with color 0 hasBackgroundColor is
                // false, so nothing is written back to the bean.
                seekBar.setProgress(0);
                ToastUtils.showShortToast(getString(R.string.no_color_tips));
            }
        }
    }

    private void setupColorList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // 0 is LinearLayoutManager.HORIZONTAL, so the swatches scroll sideways.
        linearLayoutManager.setOrientation(0);
        mRvColor.setLayoutManager(linearLayoutManager);
        colorAdapter = new TextColorAdapter(getActivity(), true,
                3, new BackgroundColorListener(this));
        mRvColor.setAdapter(colorAdapter);
        // The seek-bar listeners are attached only when this runs, so progress changes in the
        // first 100 ms after creation reach no listener.
        mRvColor.postDelayed(new BackgroundSetupRunnable(this), 100);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.frag_bottom_frag_text_frag_color_frag_background, container, false);
        // Binding must come before setupColorList, which reads mRvColor.
        ButterKnife.bind(this, view);
        setupColorList();
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1000 with RESULT_OK unlocks fonts; any other code or result is ignored
        // after the super call.
        if (requestCode == 1000) {
            if (resultCode == Activity.RESULT_OK) {
                DataHolder.getInstance().unlockFonts();
            }
        }
    }

    public void applyBackgroundColor(Integer color) {
        // Only selectedItem is checked, not its strokeText. After a nonzero color is set,
        // hasBackgroundColor is true and the seek bars start writing.
        if (getThumbnailActivity().getCanvasLayout().selectedItem != null) {
            getThumbnailActivity().getCanvasLayout().selectedItem.strokeText.getTextBean().setBackgroundColor(color);
            getThumbnailActivity().getCanvasLayout().selectedItem.strokeText.refresh();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The bars are synced from the bean only when the panel is shown, here or as the pager's
        // page (onTabShown). onResume does not sync them here.
        if (!hidden) {
            updateFromBean();
        }
    }

    @Override
    public void onTabShown() {
        // The bars exist only after onCreateView, so a tab shown before its view is built skips
        // the sync.
        if (getView() != null) {
            updateFromBean();
        }
    }

    /**
     * Each call builds fresh listeners, which replace any already attached to the three bars.
     */
    public void setSeekBarListeners() {

        // 背景宽度
        sbWidth.setOnSeekBarChangeListener(new BackgroundWidthSeekListener(this));

        // 字体背景高度
        sbHeight.setOnSeekBarChangeListener(new BackgroundHeightSeekListener(this));

        // 背景折角
        sbCorner.setOnSeekBarChangeListener(new BackgroundCornerSeekListener(this));
    }

    public void initSeekBars() {
        setSeekBarListeners();
    }

    public void updateFromBean() {
        if (getThumbnailActivity().getCanvasLayout().selectedItem != null && getThumbnailActivity().getCanvasLayout().selectedItem.strokeText != null) {

            // The width and height ranges follow the canvas size: on a 1080 by 1920 canvas the
            // maxima are 540 and 960. The maxima are set first so that the bean values below are
            // checked against the new ranges.
            sbWidth.setMax(getThumbnailActivity().getCanvasLayout().getWidth() / 2);
            sbHeight.setMax(getThumbnailActivity().getCanvasLayout().getHeight() / 2);
            TextBean textBean = getThumbnailActivity().getCanvasLayout().selectedItem.strokeText.getTextBean();
            // Slot 0 is the default highlight when the background color is not in the shared
            // palette.
            colorAdapter.selectedIndex = 0;
            colorAdapter.refreshSelection();
            if (DataHolder.getInstance().getColors().contains(textBean.getBackgroundColor())) {
                // Adapter slots are the palette index plus 2, so a color at palette index 4
                // highlights slot 6.
                colorAdapter.selectedIndex = DataHolder.getInstance().getColors().indexOf(textBean.getBackgroundColor()) + 2;
                colorAdapter.refreshSelection();
            }
            // A value is shown only if it fits the bar's range; with a width maximum of 540, a
            // bean width of 600 leaves the width bar where it was.
            if (textBean.getBackgroundHeight() <= sbHeight.getMax()) {
                sbHeight.setProgress(textBean.getBackgroundHeight());
            }
            if (textBean.getBackgroundWidth() <= sbWidth.getMax()) {
                sbWidth.setProgress(textBean.getBackgroundWidth());
            }
            if (textBean.getBackgroundCorner() <= sbCorner.getMax()) {
                sbCorner.setProgress(textBean.getBackgroundCorner());
            }

        }
    }
}
