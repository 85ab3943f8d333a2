/*
 * Routes a debounced click to the UploadMenuDialog's clickThumbnail.
 */
package com.quasator.thumbnailmaker.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UploadMenuThumbnailClickListener extends DebouncingOnClickListener {
    final UploadMenuDialog_ViewBinding binding;
    final UploadMenuDialog dialog;

    UploadMenuThumbnailClickListener(UploadMenuDialog_ViewBinding binding, UploadMenuDialog dialog) {
        super();
        this.binding = binding;
        this.dialog = dialog;
    }

    /**
     * The ButterKnife base drops clicks on any debounced view until its posted re-enable runnable
     * runs, then calls this.
     */
    @Override
    public void doClick(View view) {
        dialog.clickThumbnail();
    }
}
