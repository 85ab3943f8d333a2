/*
 * Lists the saved projects from ProjectManager in a two-column grid. A tap stores the project in
 * selected, then opens ImportProjectDialog with a ProjectImportCallback bound to this fragment.
 * importProject and cancelImport each end the pick with RESULT_OK: the first returns the project
 * path under project_path, the second returns the project's picture under selected_img_path, with
 * source_type 1.
 */
package com.quasator.thumbnailmaker.selectimage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.adapter.ProjectAdapter;
import com.quasator.thumbnailmaker.bean.ProjectBean;
import com.quasator.thumbnailmaker.data.ProjectManager;
import com.quasator.thumbnailmaker.dialog.ImportProjectDialog;

/**
 * The saved projects. A chosen one goes back as a project (project_path) or as its picture
 * (selected_img_path).
 */
public class SelectProjectFragment extends Fragment {
    /**
     * Set on every tap before the dialog shows, so importProject and cancelImport read the project
     * just tapped. Both dereference it, so neither may run before a tap.
     */
    ProjectBean selected;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView rv = (RecyclerView) inflater.inflate(R.layout.fragment_select_list, container, false);
        rv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rv.setAdapter(new ProjectAdapter(getActivity(), ProjectManager.getInstance().loadProjects(), bean -> {
            selected = bean;
            new ImportProjectDialog(getContext(), new ProjectImportCallback(this)).show();
        }));
        return rv;
    }

    void importProject() {
        finishWith(new Intent().putExtra("project_path", selected.getPath()));
    }

    /**
     * Declining the import still ends the pick, and the project's picture comes back as a plain
     * image.
     */
    void cancelImport() {
        finishWith(new Intent().putExtra("selected_img_path", selected.getImagePath()).putExtra("source_type", 1));
    }

    /**
     * A detached fragment has no activity. The result is then dropped instead of throwing.
     */
    private void finishWith(Intent intent) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }
}
