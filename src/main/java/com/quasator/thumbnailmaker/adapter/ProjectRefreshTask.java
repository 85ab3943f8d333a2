package com.quasator.thumbnailmaker.adapter;

import com.quasator.thumbnailmaker.activity.MyProjectActivity;

/**
 * Wraps the ProjectAdapter.refreshProjects call on the held activity so it can be passed
 * wherever a Runnable is expected.
 */
public final class ProjectRefreshTask implements Runnable {
	private final MyProjectActivity activity;

	public ProjectRefreshTask(MyProjectActivity activity) {
		this.activity =activity;
	}

	@Override
	public final void run() {
		ProjectAdapter.refreshProjects(this.activity);
	}
}
