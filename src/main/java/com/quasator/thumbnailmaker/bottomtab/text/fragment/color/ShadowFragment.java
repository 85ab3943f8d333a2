/*
 * Edits the shadow of the selected text: a horizontal palette sets its color, sbRadius and
 * sbOpacity set radius and opacity, and the MySeekBar sbShadow sets its direction as an angle.
 * Palette picks go through ShadowColorListener to applyShadowColor, and setupViews attaches the
 * bar listeners right after binding. updateFromBean copies the TextBean into the highlight and the
 * bars on resume, on unhide and when the tab is shown.
 */
package com.quasator.thumbnailmaker.bottomtab.text.fragment.color;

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
import com.quasator.thumbnailmaker.util.AngleUtils;
import com.quasator.thumbnailmaker.view.MySeekBar;

public class ShadowFragment extends BaseFragment {

    @BindView(R.id.rv_color)
    RecyclerView mRvColor;
    @BindView(R.id.sb_radius)
    SeekBar sbRadius;
    @BindView(R.id.sb_opacity)
    AppCompatSeekBar sbOpacity;
    @BindView(R.id.sb_shadow)
    MySeekBar sbShadow;
    /**
     * These two values are passed as the first two arguments of sbShadow's setConfig in
     * setupViews.
     */
    private final float maxAngle = 360;
    private final float minAngle = 0;
    private TextColorAdapter colorAdapter;

    public ShadowFragment() {
        // Required empty public constructor
    }

    private void setupViews() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(0);
        mRvColor.setLayoutManager(linearLayoutManager);
        colorAdapter = new TextColorAdapter(getActivity(), false, 2, new ShadowColorListener(this));
        mRvColor.setAdapter(colorAdapter);
        sbRadius.setOnSeekBarChangeListener(new ShadowRadiusListener(this));
        sbOpacity.setOnSeekBarChangeListener(new ShadowOpacityListener(this));
        // Changes on sbShadow go to ShadowAngleListener; the radius and opacity bars use plain
        // SeekBar listeners.
        sbShadow.setConfig(maxAngle, minAngle, 1, true, new ShadowAngleListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        updateFromBean();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
         View view = inflater.inflate(R.layout.frag_bottom_frag_text_frag_color_frag_shadow, container, false);
        ButterKnife.bind(this, view);
        setupViews();
        return view;
    }

    public void applyShadowColor(Integer color) {
        // Only selectedItem is checked, not its strokeText.
        if (getThumbnailActivity().getCanvasLayout().selectedItem != null) {
            getThumbnailActivity().getCanvasLayout().selectedItem.strokeText.getTextBean().setShadowColor(color);
            getThumbnailActivity().getCanvasLayout().selectedItem.strokeText.refresh();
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
        // The views are bound only after onCreateView, so a tab shown before then skips the sync.
        if (getView() != null) {
            updateFromBean();
        }
    }

    public void updateFromBean() {
        if (getThumbnailActivity().getCanvasLayout().selectedItem != null && getThumbnailActivity().getCanvasLayout().selectedItem.strokeText != null) {
            TextBean textBean = getThumbnailActivity().getCanvasLayout().selectedItem.strokeText.getTextBean();

            // The highlight is cleared first. A shadow color in the palette highlights slot
            // palette index plus 1, so palette index 2 lights slot 3.
            colorAdapter.clearSelection();
            if (DataHolder.getInstance().getColors().contains(textBean.getShadowColor())) {
                colorAdapter.selectedIndex = DataHolder.getInstance().getColors().indexOf(textBean.getShadowColor()) + 1;
                colorAdapter.refreshSelection();
            }
            // Radius uses intValue and opacity an int cast, and both truncate, so an opacity of
            // 40.9 shows as 40.
            if (textBean.getShadowRadius().intValue() <= sbRadius.getMax()) {
                sbRadius.setProgress(textBean.getShadowRadius().intValue());
            }
            if (textBean.getShadowOpacity() <= sbOpacity.getMax()) {
                sbOpacity.setProgress((int) textBean.getShadowOpacity());
            }
            // The angle is compared with the bar's maximum and then passed as a fraction of 360,
            // so an angle of 90 sets progress 0.25. angleOf is computed twice with the same
            // inputs.
            if (AngleUtils.angleOf(textBean.getShadowX(), textBean.getShadowY()) <= sbShadow.getMax()) {
                sbShadow.setProgress(AngleUtils.angleOf(textBean.getShadowX(), textBean.getShadowY()) / 360.0F);
            }

        }
    }
}
