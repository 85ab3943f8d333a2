/*
 * Connects ShadowFragment's four view fields to the inflated layout. The constructor looks up
 * rv_color, sb_radius, sb_opacity and sb_shadow in the source view and assigns them, and it throws
 * if a view is missing or of another type. ButterKnife.bind in onCreateView creates it, and unbind
 * nulls the fields.
 */
package com.quasator.thumbnailmaker.bottomtab.text.fragment.color;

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
        target.sbRadius = Utils.findRequiredViewAsType(source, R.id.sb_radius, "field 'sbRadius'", SeekBar.class);
        target.sbOpacity = Utils.findRequiredViewAsType(source, R.id.sb_opacity, "field 'sbOpacity'", AppCompatSeekBar.class);
        target.sbShadow = Utils.findRequiredViewAsType(source, R.id.sb_shadow, "field 'sbShadow'", MySeekBar.class);
    }

    @Override
    public void unbind() {
        ShadowFragment target = this.target;
        // target is nulled before the fields are cleared, so a second unbind throws instead of
        // clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvColor = null;
        target.sbRadius = null;
        target.sbOpacity = null;
        target.sbShadow = null;
    }
}
