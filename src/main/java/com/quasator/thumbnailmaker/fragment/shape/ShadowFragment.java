/*
 * Shadow panel for the selected shape layer: a color list, radius and opacity seek bars, and a
 * MySeekBar angle control each edit the ShapeBean's shadow through listener objects made in
 * setupViews. On each onResume, restoreSelection copies the shadow's radius, opacity, direction
 * and color back into the controls. setShadowColor writes a color to the shadow and redraws the
 * layer.
 */
package com.quasator.thumbnailmaker.fragment.shape;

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
import com.quasator.thumbnailmaker.bean.UploadBean;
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
    private TextColorAdapter colorAdapter;

    private void setupViews(){

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mRvColor.setLayoutManager(layoutManager);
        colorAdapter = new TextColorAdapter(getActivity(), false, 2, new ShadowColorListener(this));
        mRvColor.setAdapter(colorAdapter);


        sbRadius.setOnSeekBarChangeListener(new ShadowRadiusListener(this));
        sbOpacity.setOnSeekBarChangeListener(new ShadowOpacityListener(this));
        sbShadow.setConfig(360.0F, 0.0F, 1.0F, true, new ShadowOffsetListener(this));
    }

    /**
     * Stops when there is no layer, or when sbRadius is null because the views are not bound yet
     * or were unbound.
     */
    private void restoreSelection(){
        if(getCurrentLayer() == null){
            return;
        }

        if(sbRadius == null){
            return;
        }

        // Radius and opacity are cast to int below, so 12.7 becomes 12.
        UploadBean.ShapeBean shapeBean = getCurrentLayer().imageView.getShapeBean();

        // 设置radius
        sbRadius.setProgress((int) shapeBean.getShadow().getRadius());

        // 设置opacity
        sbOpacity.setProgress((int) shapeBean.getShadow().getOpacity());

        // 设置shadow角度
        sbShadow.setProgress(AngleUtils.angleOf((float) shapeBean.getShadow().getOffsetX(), (float) shapeBean.getShadow().getOffsetY()) / 360f);

        if (DataHolder.getInstance().getColors().contains(shapeBean.getShadow().getColor())) {
            // The +1 offset is the same as in ColorFragment: a shadow color at list index 0 gives
            // selectedIndex 1.
            colorAdapter.selectedIndex = DataHolder.getInstance().getColors().indexOf(shapeBean.getShadow().getColor()) + 1;
            colorAdapter.notifyDataSetChanged();
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        restoreSelection();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout_ attributes are not applied when it is
        // inflated.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_shape_shadow, null);
        ButterKnife.bind(this, view);
        setupViews();
        return view;
    }

    /**
     * Only the no-layer case returns early; otherwise the shadow color is set and the view
     * redrawn.
     */
    public void setShadowColor(Integer integer){
        if(getCurrentLayer() == null){
            return;
        }
        getEditActivity().getLayerManager().selectedItem.imageView.getShapeBean().getShadow().setColor(integer);
        getEditActivity().getLayerManager().selectedItem.imageView.invalidate();
    }
}
