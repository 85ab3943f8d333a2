package com.quasator.thumbnailmaker.event;

/**
 * EventBus event posted when a background region is tapped; index is the region's mask number.
 */
public class ImageClickEvent {
    private final int index;

    public ImageClickEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
