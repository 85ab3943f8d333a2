package com.quasator.thumbnailmaker.event;

/**
 * EventBus event posted when the count recorded for a resource changes.
 */
public class ResourceCountEvent {
    private final long resourceId;
    private final int count;

    public ResourceCountEvent(long resourceId, int count) {
        this.resourceId = resourceId;
        this.count = count;
    }
}
