package com.quasator.thumbnailmaker.event;

/**
 * EventBus event carrying a code, such as 5000.
 */
public class RefreshEvent {
    private final int code;

    public RefreshEvent(int code) {
        this.code = code;
    }
}
