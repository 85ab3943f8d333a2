/*
 * Adapts the untyped ValueCallback interface to ThumbnailMakerActivity.onEditEvent by casting each
 * accepted value to BitmapMatrixHolder.
 */
package com.quasator.thumbnailmaker;

import com.quasator.thumbnailmaker.top.BitmapMatrixHolder;
import com.quasator.thumbnailmaker.util.ValueCallback;

public final class EditEventConsumer implements ValueCallback {
    private final ThumbnailMakerActivity activity;

    /**
     * Constructor that stores the activity.
     *
     * @param activity target activity
     */
    public EditEventConsumer(
        ThumbnailMakerActivity activity
    ) {
        this.activity = activity;
    }

    /**
     * Delegates to {@link ThumbnailMakerActivity#onEditEvent(BitmapMatrixHolder)}.
     */
    @Override
    public final void accept(
        Object input
    ) {
        // A non-null value of another type throws ClassCastException at this cast; null passes the
        // cast and reaches onEditEvent as null.
        activity.onEditEvent(
            (BitmapMatrixHolder) input
        );
    }
}
