/*
 * Shape fill panel for the editor: three horizontal lists offer solid colors, gradients and
 * textures, and a seek bar sets opacity for the selected shape layer. A ShapeBean keeps a solid
 * color plus a colorImage name that gradients and textures share. applySolidColor empties
 * colorImage and sets the color, while the gradient and texture methods only set colorImage. On
 * each onResume, restoreSelection reads the bean back and highlights the matching entry, checking
 * textures first, then gradients, then solid colors.
 */
package com.quasator.thumbnailmaker.fragment.shape;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.adapter.GradientColorAdapter;
import com.quasator.thumbnailmaker.adapter.TextColorAdapter;
import com.quasator.thumbnailmaker.adapter.TextureColorAdapter;
import com.quasator.thumbnailmaker.bean.GradientBean;
import com.quasator.thumbnailmaker.bean.UploadBean;
import com.quasator.thumbnailmaker.bottomtab.BaseFragment;
import com.quasator.thumbnailmaker.common.DataHolder;
import com.quasator.thumbnailmaker.data.GradientManager;
import com.quasator.thumbnailmaker.data.TextureCache;

public class ColorFragment extends BaseFragment {
    @BindView(R.id.rv_color)
    RecyclerView mRvColor;

    @BindView(R.id.rv_gradient)
    RecyclerView mRvGradient;

    @BindView(R.id.rv_texture)
    RecyclerView mRvTexture;

    @BindView(R.id.sb_opacity)
    AppCompatSeekBar sbOpacity;

    /**
     * Its selectedIndex runs one above the position in the DataHolder colors list; see
     * restoreSelection.
     */
    private TextColorAdapter colorAdapter;
    private GradientColorAdapter gradientAdapter;

    private TextureColorAdapter textureAdapter;

    private void setupViews(){
        // Each list gets its own LinearLayoutManager, because a RecyclerView rejects a layout
        // manager that is already attached to another one.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mRvColor.setLayoutManager(layoutManager);
        // StrokeFragment builds the same adapter class with 1 and ShadowFragment with 2 in this
        // argument.
        colorAdapter = new TextColorAdapter(getActivity(), false, 0, new ColorSelectListener(this));
        mRvColor.setAdapter(colorAdapter);


        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getActivity());
        layoutManager1.setOrientation(RecyclerView.HORIZONTAL);
        mRvGradient.setLayoutManager(layoutManager1);
        gradientAdapter = new GradientColorAdapter(getActivity(), new GradientSelectListener(this));
        mRvGradient.setAdapter(gradientAdapter);


        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getActivity());
        layoutManager2.setOrientation(RecyclerView.HORIZONTAL);
        mRvTexture.setLayoutManager(layoutManager2);
        textureAdapter = new TextureColorAdapter(getActivity(), new TextureSelectListener(this));
        mRvTexture.setAdapter(textureAdapter);

        sbOpacity.setOnSeekBarChangeListener(new ColorOpacityListener(this));
    }

    /**
     * Copies the selected layer's fill into the controls, or does nothing when there is no layer.
     */
    private void restoreSelection(){
        if(getCurrentLayer() == null){
            return;
        }

        // sbOpacity is null until ButterKnife binds the views in onCreateView, and again after
        // unbind. onResume can also be called directly, as ShapeFragment.selectShape does for each
        // fragment in its manager.
        if(sbOpacity == null){
            return;
        }

        UploadBean.ShapeBean shapeBean = getEditActivity().getLayerManager().selectedItem.imageView.getShapeBean();


        // The cast truncates the opacity, so 75.9 becomes 75. Every fill, texture and gradient
        // included, shows its own.
        sbOpacity.setProgress((int) shapeBean.getOpacity());

        // Both image highlights are cleared up front, so only the branch that matches below sets
        // one.
        textureAdapter.clearSelection();
        gradientAdapter.clearSelection();

        if(!TextUtils.isEmpty(shapeBean.getColorImage())){
            // containsKey is only a quick test; the adapter selects by position, so the list is
            // still scanned. With textures [a, b, c] and colorImage b, selectedPosition becomes 1.
            if(TextureCache.getInstance().getTexturesByImage().containsKey(shapeBean.getColorImage())){
                for(int i = 0 ; i < TextureCache.getInstance().getTextures().size(); i++){
                    if(((GradientBean) TextureCache.getInstance().getTextures().get(i)).getImageName().equals(shapeBean.getColorImage())){
                        textureAdapter.selectedPosition = i;
                        textureAdapter.notifyDataSetChanged();

                        // The color list shows no selection once a texture matched, and the return
                        // skips the gradient and color checks.
                        colorAdapter.clearSelection();
                        return;
                    }
                }
            }

            // Checked only when no texture matched, so a name found in both caches selects the
            // texture.
            if(GradientManager.getInstance().getGradientsByName().containsKey(shapeBean.getColorImage())){
                for(int i = 0 ; i < GradientManager.getInstance().getGradients().size(); i++){
                    if(((GradientBean) GradientManager.getInstance().getGradients().get(i)).getImageName().equals(shapeBean.getColorImage())){
                        gradientAdapter.selectedPosition = i;
                        gradientAdapter.notifyDataSetChanged();

                        colorAdapter.clearSelection();
                        return;
                    }
                }
            }

        }

        // This is reached when colorImage is empty or matches neither cache.
        if (DataHolder.getInstance().getColors().contains(shapeBean.getColor())) {
            // The +1 offset maps list positions to adapter positions: a color at index 3 gives
            // selectedIndex 4. A color missing from the list leaves colorAdapter's earlier
            // selection in place.
            colorAdapter.selectedIndex = DataHolder.getInstance().getColors().indexOf(shapeBean.getColor()) + 1;
            colorAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Restoring on every resume makes the panel follow whichever layer is selected now.
        restoreSelection();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_shape_color, container, false);
        // Binding must come before setupViews, which uses the bound lists and seek bar.
        ButterKnife.bind(this, view);
        setupViews();
        return view;
    }


    /**
     * Does nothing when there is no layer or the selected layer is locked.
     */
    public void applySolidColor(Integer integer){
        if(getCurrentLayer() == null){
            return;
        }

        if(getEditActivity().getLayerManager().selectedItem.locked){
            return;
        }

        // colorImage is emptied first, so restoreSelection's isEmpty check sends it straight to
        // the solid-color list.
        getEditActivity().getLayerManager().selectedItem.imageView.getShapeBean().setColorImage("");
        getEditActivity().getLayerManager().selectedItem.imageView.getShapeBean().setColor(integer);
        // Redraws the layer's view with the new fill.
        getEditActivity().getLayerManager().selectedItem.imageView.invalidate();

        // Gradient and texture highlights are dropped so they don't show next to the picked color.
        gradientAdapter.clearSelection();
        textureAdapter.clearSelection();
    }


    /**
     * Only colorImage changes and the bean's solid color is kept, so restoreSelection can still
     * fall back to it if the name matches neither cache.
     */
    public void applyTextureImage(String name){
        if(getCurrentLayer() == null){
            return;
        }

        if(getEditActivity().getLayerManager().selectedItem.locked){
            return;
        }

        getEditActivity().getLayerManager().selectedItem.imageView.getShapeBean().setColorImage(name);
        getEditActivity().getLayerManager().selectedItem.imageView.invalidate();

        colorAdapter.clearSelection();
        textureAdapter.clearSelection();
    }


    public void applyGradientImage(String name){
        if(getCurrentLayer() == null){
            return;
        }

        if(getEditActivity().getLayerManager().selectedItem.locked){
            return;
        }
        // colorImage is shared with textures, so picking a gradient replaces a texture name, and
        // picking a texture replaces a gradient name.
        getEditActivity().getLayerManager().selectedItem.imageView.getShapeBean().setColorImage(name);
        getEditActivity().getLayerManager().selectedItem.imageView.invalidate();

        colorAdapter.clearSelection();
        gradientAdapter.clearSelection();
    }
}
