/*
 * Stateless NoQuotaDialog.OkListener whose onConfirm calls the static
 * ThumbnailMakerActivity.access$1100; the private constructor leaves INSTANCE as its one object.
 */
package com.quasator.thumbnailmaker;

import com.quasator.thumbnailmaker.dialog.NoQuotaDialog;

public final class ThumbnailMakerDialogSkipAction implements NoQuotaDialog.OkListener {
    public static final ThumbnailMakerDialogSkipAction INSTANCE = new ThumbnailMakerDialogSkipAction(
    );

    private ThumbnailMakerDialogSkipAction() {}

    /**
     * Delegates to {@link ThumbnailMakerActivity#access$1100()}.
     */
    @Override
    public final void onConfirm() {
        ThumbnailMakerActivity.access$1100(
        );
    }
}
