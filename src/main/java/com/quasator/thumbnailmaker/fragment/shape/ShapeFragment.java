/*
 * Shape picker: a horizontal staggered grid with two rows lists the shapes from ShapeManager.
 * Picking a shape adds a new shape layer from the bundled asset. A VIP shape without the
 * ALL_SHAPE_2 purchase opens ProActivity instead. After a layer is added, every fragment in the
 * same fragment manager has onResume called so that each can re-read the new layer.
 * restoreSelection highlights the shape whose filename equals the current layer's image name.
 */
package com.quasator.thumbnailmaker.fragment.shape;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.activity.ProActivity;
import com.quasator.thumbnailmaker.adapter.ShapeAdapter;
import com.quasator.thumbnailmaker.bean.ShapeImageBean;
import com.quasator.thumbnailmaker.bean.UploadBean;
import com.quasator.thumbnailmaker.bottomtab.BaseFragment;
import com.quasator.thumbnailmaker.common.BillingItem;
import com.quasator.thumbnailmaker.common.DataHolder;
import com.quasator.thumbnailmaker.data.ShapeManager;

public class ShapeFragment extends BaseFragment {

    @BindView(R.id.rv_shape)
    RecyclerView mRvShape;
    private ShapeAdapter shapeAdapter;

    /**
     * If no filename matches or the image name is empty, selectedPosition keeps its earlier value.
     * The adapter still refreshes whenever it exists, even with no layer or no bound view.
     */
    private void restoreSelection(){
        if(getCurrentLayer() != null && mRvShape != null){
            UploadBean.ShapeBean shapeBean = getCurrentLayer().imageView.getShapeBean();

            for(int i = 0 ; i < ShapeManager.getInstance().getShapes().size(); i++){
                ShapeImageBean imageBean = (ShapeImageBean) ShapeManager.getInstance().getShapes().get(i);
                if(!TextUtils.isEmpty(shapeBean.getImageName()) && imageBean.getFilename().equals(shapeBean.getImageName())){
                    shapeAdapter.selectedPosition = i;
                    break;
                }
            }
        }

        if(shapeAdapter != null){
            shapeAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        restoreSelection();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_shape_shape, container, false);
        ButterKnife.bind(this, view);
        setupRecycler();
        return view;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2000 returning RESULT_OK calls unlockStickers; every other result is
        // ignored.
        if(requestCode == 2000 && resultCode == Activity.RESULT_OK){
            DataHolder.getInstance().unlockStickers();
        }
    }

    public void selectShape(ShapeImageBean selected){
        // Blocked only when the shape is VIP and ALL_SHAPE_2 is not available; free shapes and
        // owned VIP shapes go on to add a layer.
        if (selected.isVip() && !BillingItem.ALL_SHAPE_2.available()) {
            // 跳转到Pro界面
            ProActivity.launch(getActivity(), 1, BillingItem.ALL_SHAPE_2.getSKU());
            // No layer is added while the purchase screen is shown.
            return;
        }

        getEditActivity().getLayerManager().addShapeLayer("file:///android_asset/shape/" + selected.getFilename(),selected.getFilename(), false, true);

        // 手动刷新子Fragment，恢复选择状态
        if(getFragmentManager().getFragments() != null){
            // Every child fragment's onResume() is called so that each re-reads the newly added
            // layer.
            // When getFragmentManager().getFragments() is null, no child is refreshed.
            for(Fragment fragment : getFragmentManager().getFragments()){
                // getFragmentManager() is the manager holding this fragment, so the loop also
                // reaches this fragment and re-runs its own restoreSelection.
                fragment.onResume();
            }
        }
    }

    /**
     * Called from onCreateView after binding, since it uses mRvShape.
     */
    public void setupRecycler(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // Two spans in horizontal orientation make two rows that scroll sideways.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, RecyclerView.HORIZONTAL);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mRvShape.setLayoutManager(layoutManager);
        shapeAdapter = new ShapeAdapter(getContext(), new ShapeSelectListener(this));
        mRvShape.setAdapter(shapeAdapter);
    }
}
