/*
 * ButterKnife view binding for ColorFragment. The constructor finds the three lists and the
 * opacity seek bar in the inflated view and writes them into the fragment's fields, and unbind
 * sets them to null again. findRequiredViewAsType throws if a view with that id is missing or has
 * another type.
 */
package com.quasator.thumbnailmaker.fragment.shape;

import android.view.View;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasator.thumbnailmaker.R;

public class ColorFragment_ViewBinding implements Unbinder {

    private ColorFragment target;

    public ColorFragment_ViewBinding(ColorFragment target, View source) {
        this.target = target;

        target.mRvColor = Utils.findRequiredViewAsType(source, R.id.rv_color, "field 'mRvColor'", RecyclerView.class);
        target.mRvGradient = Utils.findRequiredViewAsType(source, R.id.rv_gradient, "field 'mRvGradient'", RecyclerView.class);
        target.mRvTexture = Utils.findRequiredViewAsType(source, R.id.rv_texture, "field 'mRvTexture'", RecyclerView.class);
        target.sbOpacity = Utils.findRequiredViewAsType(source, R.id.sb_opacity, "field 'sbOpacity'", AppCompatSeekBar.class);
    }

    @Override
    public void unbind() {
        ColorFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // target is cleared before the fields, so a second unbind hits the already-cleared
            // check and throws.
            this.target = null;

            target.mRvColor = null;
            target.mRvGradient = null;
            target.mRvTexture = null;
            target.sbOpacity = null;
        }
    }
}
