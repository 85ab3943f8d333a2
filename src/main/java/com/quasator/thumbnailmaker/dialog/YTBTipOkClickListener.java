/*
 * Routes a debounced click to the YTBTipDialog's clickOk.
 */
package com.quasator.thumbnailmaker.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class YTBTipOkClickListener extends DebouncingOnClickListener {
    final YTBTipDialog_ViewBinding binding;
    final YTBTipDialog dialog;

    YTBTipOkClickListener(YTBTipDialog_ViewBinding binding, YTBTipDialog dialog) {
        super();
        this.binding = binding;
        this.dialog = dialog;
    }

    /**
     * The ButterKnife base skips clicks that arrive before its posted re-enable runnable has run,
     * on any debounced view.
     */
    @Override
    public void doClick(View view) {
        dialog.clickOk();
    }
}
