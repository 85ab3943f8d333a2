/*
 * Runnable that holds a fixed path array and, when run, hands that same array to handlePaths on
 * the stored PicOpOptionActivity. The array is kept by reference, so changes made to it before the
 * run are seen.
 */
package com.quasator.thumbnailmaker.setting.option;

public final class StringArrayTask implements Runnable {
    private final String[] paths;
    private final PicOpOptionActivity activity;

    public StringArrayTask(PicOpOptionActivity activity, String[] paths) {
        this.activity = activity;
        this.paths = paths;
    }

    @Override
    public final void run() {
        activity.handlePaths(paths);
    }
}
