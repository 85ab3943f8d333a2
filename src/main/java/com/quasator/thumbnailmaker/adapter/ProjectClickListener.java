/*
 * Forwards a tap on a project card to ProjectAdapter.onItemClick with the ProjectBean captured at
 * bind time, which stays correct even after other projects are removed.
 */
package com.quasator.thumbnailmaker.adapter;

import android.view.View;

import com.quasator.thumbnailmaker.bean.ProjectBean;

public final class ProjectClickListener implements View.OnClickListener {
    private final ProjectAdapter adapter;
    private final ProjectBean projectBean;

    public ProjectClickListener(ProjectAdapter projectAdapter, ProjectBean projectBean) {
        this.adapter = projectAdapter;
        this.projectBean = projectBean;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.onItemClick(this.projectBean, view);
    }
}
