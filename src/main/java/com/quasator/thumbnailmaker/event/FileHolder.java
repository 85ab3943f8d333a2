package com.quasator.thumbnailmaker.event;

/**
 * EventBus event carrying the path of a saved file.
 */
public class FileHolder {
    private final String path;

    public FileHolder(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
