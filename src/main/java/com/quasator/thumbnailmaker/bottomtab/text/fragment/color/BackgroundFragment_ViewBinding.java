/*
 * Connects BackgroundFragment's four view fields to the inflated layout. The constructor looks up
 * rv_color, sb_height, sb_width and sb_corner in the source view and assigns them, and it throws
 * if a view is missing or of another type. ButterKnife.bind in onCreateView creates it, and unbind
 * clears the fields.
 */
package com.quasator.thumbnailmaker.bottomtab.text.fragment.color;

import android.view.View;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasator.thumbnailmaker.R;

public class BackgroundFragment_ViewBinding implements Unbinder {
    private BackgroundFragment target;

    public BackgroundFragment_ViewBinding(BackgroundFragment target, View source) {
        this.target = target;

        target.mRvColor = Utils.findRequiredViewAsType(source, R.id.rv_color, "field 'mRvColor'", RecyclerView.class);
        target.sbHeight = Utils.findRequiredViewAsType(source, R.id.sb_height, "field 'sbHeight'", AppCompatSeekBar.class);
        target.sbWidth = Utils.findRequiredViewAsType(source, R.id.sb_width, "field 'sbWidth'", AppCompatSeekBar.class);
        target.sbCorner = Utils.findRequiredViewAsType(source, R.id.sb_corner, "field 'sbCorner'", AppCompatSeekBar.class);
    }

    @Override
    public void unbind() {
        BackgroundFragment target = this.target;
        // target is nulled before the fields are cleared, so a second unbind throws instead of
        // running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvColor = null;
        target.sbHeight = null;
        target.sbWidth = null;
        target.sbCorner = null;
    }
}
