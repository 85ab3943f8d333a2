package com.quasator.thumbnailmaker.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler that calls clickYTTip, so a rapid repeat click is dropped.
 */
class RateAskYTTipClickListener extends DebouncingOnClickListener {
    final RateAskDialog_ViewBinding binding;
    final RateAskDialog dialog;

    RateAskYTTipClickListener(RateAskDialog_ViewBinding binding, RateAskDialog dialog) {
        super();
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.clickYTTip();
    }
}
