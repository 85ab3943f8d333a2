/*
 * ButterKnife view binding for ShadowFragment. The constructor finds the color list and the three
 * sliders by id and assigns them to the fragment, and unbind sets them to null. A missing or
 * wrongly typed view makes findRequiredViewAsType throw.
 */
package com.quasator.thumbnailmaker.fragment.shape;

import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.view.MySeekBar;

public class ShadowFragment_ViewBinding implements Unbinder {

    private ShadowFragment target;

    public ShadowFragment_ViewBinding(ShadowFragment target, View source) {
        this.target = target;

        target.mRvColor = Utils.findRequiredViewAsType(source, R.id.rv_color, "field 'mRvColor'", RecyclerView.class);
        // sb_radius is bound as a plain SeekBar, which matches the field's declared type.
        target.sbRadius = Utils.findRequiredViewAsType(source, R.id.sb_radius, "field 'sbRadius'", SeekBar.class);
        target.sbOpacity = Utils.findRequiredViewAsType(source, R.id.sb_opacity, "field 'sbOpacity'", AppCompatSeekBar.class);
        // The angle control is the app's own MySeekBar, which is configured through setConfig.
        target.sbShadow = Utils.findRequiredViewAsType(source, R.id.sb_shadow, "field 'sbShadow'", MySeekBar.class);
    }

    @Override
    public void unbind() {
        ShadowFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing target first makes any second unbind throw IllegalStateException.
            this.target = null;

            target.mRvColor = null;
            target.sbRadius = null;
            target.sbOpacity = null;
            target.sbShadow = null;
        }
    }
}
