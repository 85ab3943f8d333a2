package com.quasator.thumbnailmaker;

import com.quasator.thumbnailmaker.adapter.LayerAdapter;

public final class ItemSelectListener implements LayerAdapter.LayerSelectListener {
    private final ThumbnailMakerActivity activity;

    /**
     * Constructor that stores the activity.
     *
     * @param activity target activity
     */
    public ItemSelectListener(
        ThumbnailMakerActivity activity
    ) {
        this.activity = activity;
    }

    /**
     * Delegates to {@link ThumbnailMakerActivity#selectLayer(int)}.
     */
    @Override
    public final void onLayerSelected(
        int position
    ) {
        // The position is passed on as given; nothing here checks its range, so selectLayer has to
        // handle any value.
        activity.selectLayer(
            position
        );
    }
}
