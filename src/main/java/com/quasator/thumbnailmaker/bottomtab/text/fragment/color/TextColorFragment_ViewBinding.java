/*
 * Binds TextColorFragment's single color list field to rl_color in the inflated view, and throws
 * if that view is missing or of another type. unbind nulls the field, and a second unbind throws.
 */
package com.quasator.thumbnailmaker.bottomtab.text.fragment.color;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasator.thumbnailmaker.R;

public class TextColorFragment_ViewBinding implements Unbinder {
    private TextColorFragment target;

    public TextColorFragment_ViewBinding(TextColorFragment target, View source) {
        this.target = target;

        target.mRvColor = Utils.findRequiredViewAsType(source, R.id.rl_color, "field 'mRvColor'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        TextColorFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvColor = null;
    }
}
