package com.quasator.thumbnailmaker;

import com.quasator.thumbnailmaker.view.ValueSlider;

public final class ValueChangeHandler implements ValueSlider.ValueChangeListener {
    private final ThumbnailMakerActivity activity;

    /**
     * Constructor that stores the activity.
     *
     * @param activity target activity
     */
    public ValueChangeHandler(
        ThumbnailMakerActivity activity
    ) {
        this.activity = activity;
    }

    /**
     * Delegates to {@link ThumbnailMakerActivity#setValue(int, boolean)}.
     */
    @Override
    public final void onValueChanged(
        int value,
        boolean fromUser
    ) {
        // Forwards the value and the fromUser flag unchanged, so setValue knows whether the change
        // came from the user.
        activity.setValue(
            value,
            fromUser
        );
    }
}
