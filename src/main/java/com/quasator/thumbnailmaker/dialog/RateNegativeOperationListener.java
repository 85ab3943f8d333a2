package com.quasator.thumbnailmaker.dialog;

/**
 * Closing the low-rating notice ends the rating, so the rate dialog's dismiss listener hears it.
 */
final class RateNegativeOperationListener implements NoQuotaDialog.OkListener {
    private final RateAskDialog dialog;

    RateNegativeOperationListener(RateAskDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onConfirm() {
        if (dialog.listener != null) {
            dialog.listener.onDismiss();
        }
    }
}
