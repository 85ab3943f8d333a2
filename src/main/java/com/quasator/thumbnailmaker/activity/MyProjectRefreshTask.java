/*
 * Runnable wrapper whose run calls the project activity's refreshProjects, so the refresh can be
 * posted or scheduled later.
 */
package com.quasator.thumbnailmaker.activity;

public final class MyProjectRefreshTask implements Runnable {
    private final MyProjectActivity activity;

    public MyProjectRefreshTask(MyProjectActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void run() {
        this.activity.refreshProjects();
    }
}
