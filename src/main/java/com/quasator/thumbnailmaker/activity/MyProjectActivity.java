/*
 * Hosts two fragments in one container, the saved-project history and the collected templates, and
 * switches between them with two tab views by showing one and hiding the other. When the editor
 * returns, it either drops a project whose file is gone or reloads both lists. Opening a collected
 * template goes through the inherited download flow. The static isActive flag is set in onCreate
 * and cleared in onDestroy.
 */
package com.quasator.thumbnailmaker.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.bean.ResourceBean;
import com.quasator.thumbnailmaker.common.ResourceDownloadActivity;
import com.quasator.thumbnailmaker.fragment.myproject.HistoryProjectFragment;
import com.quasator.thumbnailmaker.fragment.myproject.MyCollectFragment;

import java.io.File;

/**
 * My projects: the saved projects, which open in the editor again, and the collected templates,
 * in two tabs.
 */
public class MyProjectActivity extends ResourceDownloadActivity {

    /**
     * True while the page exists; the collection's status check shows its progress only then.
     */
    public static boolean isActive;

    public View mLlProject;
    public View mLlCollect;
    public HistoryProjectFragment projectHelper;
    MyCollectFragment collectFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_project);
        isActive = true;
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        mLlProject = findViewById(R.id.ll_project);
        mLlCollect = findViewById(R.id.ll_collect);
        mLlProject.setOnClickListener(v -> showTab(false));
        mLlCollect.setOnClickListener(v -> showTab(true));
        // After recreation the fragment manager restores both fragments, which are found again by
        // their tags.
        if (savedInstanceState != null) {
            projectHelper = (HistoryProjectFragment) getSupportFragmentManager().findFragmentByTag("project");
            collectFragment = (MyCollectFragment) getSupportFragmentManager().findFragmentByTag("collect");
        }
        // If either fragment is missing, both are created and added, which avoids mixing a
        // restored fragment with a new one. Both share fl_content, and showTab hides one of them.
        if (projectHelper == null || collectFragment == null) {
            projectHelper = new HistoryProjectFragment();
            collectFragment = new MyCollectFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, projectHelper, "project").add(R.id.fl_content, collectFragment, "collect").commitNow();
        }
        // The project tab is shown first, even after recreation.
        showTab(false);
    }

    void showTab(boolean collect) {
        mLlProject.setSelected(!collect);
        mLlCollect.setSelected(collect);
        // commitNow applies the show and hide at once, so the tab highlight and the visible
        // fragment change together.
        getSupportFragmentManager().beginTransaction().show(collect ? collectFragment : projectHelper).hide(collect ? projectHelper : collectFragment).commitNow();
    }

    /**
     * Back from the editor: a project whose picture was deleted there leaves the list, and the
     * lists are read again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 2000, when the history fragment's project file no longer exists, only
        // that entry is removed from the adapter. Every other return reloads both lists.
        if (requestCode == 2000 && projectHelper.project != null && !new File(projectHelper.project.getPath()).exists()) {
            projectHelper.adapter.removeProject(projectHelper.project);
        } else {
            // Posted, so the reload runs after this callback returns.
            mLlCollect.post(new MyProjectRefreshTask(this));
        }
    }

    public void refreshProjects() {
        projectHelper.refresh();
        collectFragment.loadData();
    }

    public void openResource(ResourceBean resourceBean) {
        downloadResource(resourceBean);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only here, so the flag stays true for the whole life of the page.
        isActive = false;
    }
}
