/*
 * Stroke panel for the selected shape layer: a color list and two seek bars edit the ShapeBean's
 * stroke width and blur through listener objects made in setupViews. On each onResume,
 * restoreSelection copies the stroke back into the controls, but only when the bean has a stroke.
 * setStrokeColor writes a color to the stroke and redraws the layer.
 */
package com.quasator.thumbnailmaker.fragment.shape;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.adapter.TextColorAdapter;
import com.quasator.thumbnailmaker.bean.UploadBean;
import com.quasator.thumbnailmaker.bottomtab.BaseFragment;
import com.quasator.thumbnailmaker.common.DataHolder;

public class StrokeFragment extends BaseFragment {

    @BindView(R.id.rv_color)
    RecyclerView mRvColor;

    @BindView(R.id.sb_radius)
    AppCompatSeekBar seekBar;

    @BindView(R.id.sb_blur)
    AppCompatSeekBar blurSeekBar;

    private TextColorAdapter colorAdapter;


    private void setupViews(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mRvColor.setLayoutManager(layoutManager);
        // The same adapter class as the other panels, built here with 1.
        colorAdapter = new TextColorAdapter(getActivity(), false, 1, new StrokeColorListener(this));
        mRvColor.setAdapter(colorAdapter);

        seekBar.setOnSeekBarChangeListener(new StrokeWidthListener(this));

        blurSeekBar.setOnSeekBarChangeListener(new StrokeBlurListener(this));
    }

    private void restoreSelection(){
        if(getCurrentLayer() == null){
            return;
        }

        // seekBar is null until views are bound, which can be the case when onResume is called
        // directly.
        if(seekBar == null){
            return;
        }

        UploadBean.ShapeBean shapeBean = getCurrentLayer().imageView.getShapeBean();
        // With no stroke, nothing is restored and the controls keep their earlier values.
        if(shapeBean.getStroke() != null){
            // 设置size
            seekBar.setProgress((int) shapeBean.getStroke().getWidth());
            // 设置blur
            blurSeekBar.setProgress((int) shapeBean.getStroke().getBlur());

            if (DataHolder.getInstance().getColors().contains(shapeBean.getStroke().getColor())) {
                // The +1 offset matches ColorFragment: list index 2 gives selectedIndex 3.
                colorAdapter.selectedIndex = DataHolder.getInstance().getColors().indexOf(shapeBean.getStroke().getColor()) + 1;
                colorAdapter.notifyDataSetChanged();
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        restoreSelection();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, as in ShadowFragment.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_shape_stroke, null);
        ButterKnife.bind(this, view);
        setupViews();
        return view;
    }

    /**
     * Only the no-layer case returns early before the stroke color is set and the view redrawn.
     */
    public void setStrokeColor(Integer integer){
        if(getCurrentLayer() == null){
            return;
        }
        getEditActivity().getLayerManager().selectedItem.imageView.getShapeBean().getStroke().setColor(integer);
        getEditActivity().getLayerManager().selectedItem.imageView.invalidate();
    }
}
