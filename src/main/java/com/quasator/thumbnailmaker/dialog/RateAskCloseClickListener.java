package com.quasator.thumbnailmaker.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler that calls clickClose, so a rapid repeat click is dropped.
 */
class RateAskCloseClickListener extends DebouncingOnClickListener {
    final RateAskDialog_ViewBinding binding;
    final RateAskDialog dialog;

    RateAskCloseClickListener(RateAskDialog_ViewBinding binding, RateAskDialog dialog) {
        super();
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.clickClose();
    }
}
