/*
 * Connects ContourFragment's four view fields to the inflated layout. The constructor looks up
 * rv_color, sb_radius, sb_blur and iv_blur_lock in the source view and assigns them, and it throws
 * if a view is missing or of another type. ButterKnife.bind in onCreateView creates it, and unbind
 * nulls the fields.
 */
package com.quasator.thumbnailmaker.bottomtab.text.fragment.color;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasator.thumbnailmaker.R;

public class ContourFragment_ViewBinding implements Unbinder {
    private ContourFragment target;

    public ContourFragment_ViewBinding(ContourFragment target, View source) {
        this.target = target;

        target.mRvColor = Utils.findRequiredViewAsType(source, R.id.rv_color, "field 'mRvColor'", RecyclerView.class);
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.sb_radius, "field 'seekBar'", AppCompatSeekBar.class);
        target.blurSeekBar = Utils.findRequiredViewAsType(source, R.id.sb_blur, "field 'blurSeekBar'", AppCompatSeekBar.class);
        target.mIvBlurLock = Utils.findRequiredViewAsType(source, R.id.iv_blur_lock, "field 'mIvBlurLock'", ImageView.class);
    }

    @Override
    public void unbind() {
        ContourFragment target = this.target;
        // target is nulled before the fields are cleared, so a second unbind throws instead of
        // clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvColor = null;
        target.seekBar = null;
        target.blurSeekBar = null;
        target.mIvBlurLock = null;
    }
}
