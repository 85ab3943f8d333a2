/*
 * ButterKnife view binding for ShapeFragment. It assigns the shape list found by id to mRvShape,
 * and unbind sets it to null. findRequiredViewAsType throws if the view is missing or is not a
 * RecyclerView, and a second unbind throws IllegalStateException.
 */
package com.quasator.thumbnailmaker.fragment.shape;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasator.thumbnailmaker.R;

public class ShapeFragment_ViewBinding implements Unbinder {

    private ShapeFragment target;

    public ShapeFragment_ViewBinding(ShapeFragment target, View source) {
        this.target = target;

        target.mRvShape = Utils.findRequiredViewAsType(source, R.id.rv_shape, "field 'mRvShape'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ShapeFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.mRvShape = null;
        }
    }
}
