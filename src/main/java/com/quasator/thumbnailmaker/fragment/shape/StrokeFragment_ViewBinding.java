/*
 * ButterKnife view binding for StrokeFragment. It finds the color list and the two seek bars by id
 * and writes them into the fragment, and unbind sets them to null. Lookups throw when a view is
 * missing or has another type, and a second unbind throws IllegalStateException.
 */
package com.quasator.thumbnailmaker.fragment.shape;

import android.view.View;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasator.thumbnailmaker.R;

public class StrokeFragment_ViewBinding implements Unbinder {

    private StrokeFragment target;

    public StrokeFragment_ViewBinding(StrokeFragment target, View source) {
        this.target = target;

        target.mRvColor = Utils.findRequiredViewAsType(source, R.id.rv_color, "field 'mRvColor'", RecyclerView.class);
        // The sb_radius view fills the field named seekBar, which StrokeFragment uses for stroke
        // width.
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.sb_radius, "field 'seekBar'", AppCompatSeekBar.class);
        target.blurSeekBar = Utils.findRequiredViewAsType(source, R.id.sb_blur, "field 'blurSeekBar'", AppCompatSeekBar.class);
    }

    @Override
    public void unbind() {
        StrokeFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.mRvColor = null;
            target.seekBar = null;
            target.blurSeekBar = null;
        }
    }
}
