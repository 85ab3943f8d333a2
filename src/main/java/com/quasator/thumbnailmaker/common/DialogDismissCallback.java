/*
 * Singleton downloading-dialog listener whose onCancel calls the static
 * ResourceDownloadActivity.cancelDownload. Its private constructor makes INSTANCE the only
 * instance.
 */
package com.quasator.thumbnailmaker.common;

import com.quasator.thumbnailmaker.dialog.DownloadingDialog;

public final class DialogDismissCallback implements DownloadingDialog.DownloadingListener {
    public static final DialogDismissCallback INSTANCE = new DialogDismissCallback();

    private DialogDismissCallback() {
    }

    @Override
    public final void onCancel() {
        ResourceDownloadActivity.cancelDownload();
    }
}
