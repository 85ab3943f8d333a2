package com.quasator.thumbnailmaker.bottomtab.shape;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.bottomtab.BaseFragment;
import com.quasator.thumbnailmaker.data.ColorManager;
import com.quasator.thumbnailmaker.fragment.shape.ColorFragment;
import com.quasator.thumbnailmaker.fragment.shape.ShadowFragment;
import com.quasator.thumbnailmaker.fragment.shape.StrokeFragment;
import com.quasator.thumbnailmaker.top.ImageText;
import com.quasator.thumbnailmaker.view.ValueSlider;

/**
 * The shape tab: pages to pick a shape and to set its fill, stroke and shadow, held in the child
 * fragment manager, and the custom colour panel that their first colour slot opens.
 */
public class ShapeFragment extends BaseFragment {

    private static final int[] TAB_IDS = {R.id.tv_shape_tab_shape, R.id.tv_shape_tab_fill, R.id.tv_shape_tab_stroke, R.id.tv_shape_tab_shadow};

    private final Fragment[] pages = new Fragment[TAB_IDS.length];
    private View rootView;
    private View colorLayout;
    private ValueSlider colorPanel;
    int colorMode;
    private int currentPage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_tools_shape, container, false);
        colorLayout = rootView.findViewById(R.id.rl_shape_color);
        colorPanel = new ValueSlider((RelativeLayout) rootView.findViewById(R.id.rl_shape_color_panel), new ShapeColorListener(this));
        rootView.findViewById(R.id.iv_shape_color_done).setOnClickListener(new ShapeColorDoneListener(this));
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        pages[0] = new com.quasator.thumbnailmaker.fragment.shape.ShapeFragment();
        pages[1] = new ColorFragment();
        pages[2] = new StrokeFragment();
        pages[3] = new ShadowFragment();
        for (int i = 0; i < pages.length; i++) {
            transaction.add(R.id.fl_shape_page, pages[i]);
            if (i != 0) transaction.hide(pages[i]);
            rootView.findViewById(TAB_IDS[i]).setOnClickListener(new ShapeTabClickListener(this, i));
        }
        transaction.commitNow();
        selectPage(0);
        return rootView;
    }

    /**
     * Shows page i; the edit pages need a shape layer and stay on the shape list without one.
     */
    public void selectPage(int i) {
        ImageText layer = getCurrentLayer();
        if (i != 0 && (layer == null || !layer.isShape)) i = 0;
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.hide(pages[currentPage]).show(pages[i]).commitNowAllowingStateLoss();
        currentPage = i;
        for (int k = 0; k < TAB_IDS.length; k++) {
            rootView.findViewById(TAB_IDS[k]).setSelected(k == i);
        }
        pages[i].onResume();
    }

    /**
     * The selected layer changed: the pages read it again, and without a shape the list shows.
     */
    public void updateState() {
        showColorPanel(false, colorMode);
        if (rootView == null) return;
        ImageText layer = getCurrentLayer();
        if (layer == null || !layer.isShape) {
            selectPage(0);
        } else if (pages[currentPage].isResumed()) {
            pages[currentPage].onResume();
        }
    }

    /**
     * The custom colour panel for the fill (mode 0), the stroke (1) or the shadow (2).
     */
    public void showColorPanel(boolean show, int mode) {
        if (colorLayout == null) return;
        colorMode = mode;
        colorLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        ImageText layer = getCurrentLayer();
        if (show && layer != null && layer.isShape) {
            colorPanel.colorPicker.refresh();
            colorPanel.setColor(ColorManager.getInstance().getShapeColor(layer.imageView.getShapeBean(), mode));
        }
    }
}
