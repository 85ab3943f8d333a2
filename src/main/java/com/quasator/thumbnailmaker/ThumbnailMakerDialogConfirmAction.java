/*
 * Stateless NoQuotaDialog.OkListener whose onConfirm calls the static
 * ThumbnailMakerActivity.access$1200; the private constructor leaves INSTANCE as the single shared
 * object.
 */
package com.quasator.thumbnailmaker;

import com.quasator.thumbnailmaker.dialog.NoQuotaDialog;

public final class ThumbnailMakerDialogConfirmAction implements NoQuotaDialog.OkListener {
    public static final ThumbnailMakerDialogConfirmAction INSTANCE = new ThumbnailMakerDialogConfirmAction(
    );

    private ThumbnailMakerDialogConfirmAction() {}

    /**
     * Delegates to {@link ThumbnailMakerActivity#access$1200()}.
     */
    @Override
    public final void onConfirm() {
        ThumbnailMakerActivity.access$1200(
        );
    }
}
