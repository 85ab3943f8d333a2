/*
 * Stateless NoQuotaDialog.OkListener whose onConfirm calls the static
 * ThumbnailMakerActivity.access$1300; the private constructor leaves INSTANCE as the single shared
 * object.
 */
package com.quasator.thumbnailmaker;

import com.quasator.thumbnailmaker.dialog.NoQuotaDialog;

public final class ThumbnailMakerDialogDismissAction implements NoQuotaDialog.OkListener {
    public static final ThumbnailMakerDialogDismissAction INSTANCE = new ThumbnailMakerDialogDismissAction(
    );

    private ThumbnailMakerDialogDismissAction() {}

    /**
     * Delegates to {@link ThumbnailMakerActivity#access$1300()}.
     */
    @Override
    public final void onConfirm() {
        ThumbnailMakerActivity.access$1300(
        );
    }
}
