package com.quasator.thumbnailmaker.event;

/**
 * EventBus event carrying a code, such as 4000.
 */
public class CollectionChangedEvent {
    private final int code;

    public CollectionChangedEvent(int code) {
        this.code = code;
    }
}
