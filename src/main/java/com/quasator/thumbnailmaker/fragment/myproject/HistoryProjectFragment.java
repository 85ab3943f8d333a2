/*
 * Lists the user's saved projects in a two-column staggered grid and opens a tapped one in
 * PicOpOptionActivity for editing. loadProjects reloads from ProjectManager, toggles the
 * empty-state view, and rebuilds the layout manager, adapter and animator each time; refresh does
 * the same. ProjectClickAdapterListener routes adapter taps to openProject. openProject records
 * the chosen project in a public field and starts the editor from the host activity with request
 * code 2000. The result therefore arrives at the activity's onActivityResult, not this fragment's.
 */
package com.quasator.thumbnailmaker.fragment.myproject;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.adapter.ProjectAdapter;
import com.quasator.thumbnailmaker.bean.ProjectBean;
import com.quasator.thumbnailmaker.common.EventLogger;
import com.quasator.thumbnailmaker.data.ProjectManager;
import com.quasator.thumbnailmaker.setting.option.PicOpOptionActivity;

import androidx.recyclerview.widget.DefaultItemAnimator;

import java.util.List;

/**
 * 历史工程页面
 */
public class HistoryProjectFragment extends Fragment{

    @BindView(R.id.rv_project)
    RecyclerView mRvProject;
    @BindView(R.id.ll_no_project) LinearLayout mLlNoProject;
    public ProjectAdapter adapter;
    public ProjectBean project;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_history_project, null);
        ButterKnife.bind(this, view);
        //loading
        loadProjects();
        return view;
    }

    @Override
    public void onResume(){
        super.onResume();
        //refresh list
        if(adapter != null)
            adapter.notifyDataSetChanged();
    }

    /**
     * Does nothing when getActivity() is null. Otherwise the chosen project is kept in project, and the
     * editor starts for result with request code 2000.
     */
    public void openProject(ProjectBean project){
        if (getActivity() != null) {
            EventLogger.logMyProjectsOldClick();
            this.project = project;
            Intent intent = new Intent(getActivity(), PicOpOptionActivity.class);
            intent.putExtra("pic_path", project.getPath());
            intent.putExtra("type_ordinal", project.getType());
            intent.putExtra("from_edit", true);
            getActivity().startActivityForResult(intent, 2000);
        }
    }

    public void refresh() {
        loadProjects();
    }

    public void loadProjects(){
        ProjectManager.getInstance().loadProjects();
        List<ProjectBean> projects = ProjectManager.getInstance().getProjects();
        // An empty project list shows ll_no_project, and the grid is still set up with zero items.
        mLlNoProject.setVisibility(projects.size()==0? View.VISIBLE:View.GONE);
        mRvProject.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        adapter = new ProjectAdapter(getActivity(), projects, new ProjectClickAdapterListener(this));
        RecyclerView.ItemAnimator updateAnimator = new DefaultItemAnimator();
        // Newly added items animate in over 200 milliseconds.
        updateAnimator.setAddDuration(200L);
        mRvProject.setItemAnimator(updateAnimator);
        mRvProject.setAdapter(adapter);
    }
}
