/*
 * Shows the user's saved projects as a two-column grid. Each card is sized to the project's own
 * width and height and shows the project's image file and tag. Taps go through a
 * ProjectClickListener holding the ProjectBean and reach onItemClick, which passes the bean to the
 * ProjectSelectListener if one is set. removeProject drops a project from the list with a remove
 * animation and, inside MyProjectActivity, posts a ProjectRefreshTask 250 ms later.
 * refreshProjects is a static helper that calls the activity's projectHelper.refresh.
 */
package com.quasator.thumbnailmaker.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.activity.MyProjectActivity;
import com.quasator.thumbnailmaker.bean.ProjectBean;
import com.quasator.thumbnailmaker.util.DensityUtil;
import com.quasator.thumbnailmaker.util.ScreenMetrics;

import java.util.List;

public class ProjectAdapter extends RecyclerView.Adapter {
    private Activity activity;
    private List<ProjectBean> projects;
    private ProjectSelectListener listener;
    private RelativeLayout.LayoutParams layoutParams;
    private int screenWidth = ScreenMetrics.instance.getScreenWidth();

    public class ProjectViewHolder extends RecyclerView.ViewHolder {
        private final RelativeLayout container;
        private final ImageView thumbnail;
        private final TextView titleView;

        public ProjectViewHolder(View view) {
            super(view);
            this.titleView = view.findViewById(R.id.tv_tag);
            this.container = view.findViewById(R.id.rl_main);
            this.thumbnail = view.findViewById(R.id.iv_thumbnail);
        }
    }

    public interface ProjectSelectListener {
        void onProjectSelected(ProjectBean projectBean);
    }

    public ProjectAdapter(Activity activity, List<ProjectBean> list, ProjectSelectListener projectSelectListener) {
        this.activity = activity;
        this.listener = projectSelectListener;
        this.projects = list;
        // -2 is WRAP_CONTENT; onCreateViewHolder replaces width and height before using these
        // params.
        this.layoutParams = new RelativeLayout.LayoutParams(-2, -2);
    }

    static void refreshProjects(MyProjectActivity activity) {
        activity.projectHelper.refresh();
    }

    public void removeProject(ProjectBean projectBean) {
        if (this.projects.contains(projectBean)) {
            // The index is read before removal so notifyItemRemoved gets the old row. equals
            // decides the match, and only the first equal entry is removed.
            int indexOf = this.projects.indexOf(projectBean);
            this.projects.remove(projectBean);
            notifyItemRemoved(indexOf);
            Activity activity = this.activity;
            if (activity instanceof MyProjectActivity) {
                MyProjectActivity myProjectActivity = (MyProjectActivity) activity;
                // Posting to the mLlCollect view runs the refresh on the UI thread 250 ms after
                // the removal was announced.
                myProjectActivity.mLlCollect.postDelayed(new ProjectRefreshTask(myProjectActivity), 250L);
            }
        }
    }

    @Override
    public int getItemCount() {
        return this.projects.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public void onItemClick(ProjectBean projectBean, View view) {
        ProjectSelectListener projectSelectListener = this.listener;
        if (projectSelectListener != null) {
            projectSelectListener.onProjectSelected(projectBean);
        }
    }

    // Each position is its own view type so items can get individual heights.
    @Override
    public int getItemViewType(int i) {
        return i;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(this.activity).inflate(R.layout.item_project, null);
        ProjectBean projectBean = this.projects.get(i);
        // Half the screen minus 10 dp: a 1080 px screen at density 3 gives 510 px.
        int itemWidth = (this.screenWidth / 2) - DensityUtil.dpToPx(10.0f);
        // Keeps the project's ratio in integer math: 1280x720 gives 720 * 510 / 1280 = 286 px. The
        // project's width must be non-zero.
        int height = (projectBean.getHeight() * itemWidth) / projectBean.getWidth();
        RelativeLayout.LayoutParams params = this.layoutParams;
        params.width = itemWidth;
        params.height = height;
        inflate.setLayoutParams(params);
        return new ProjectViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ProjectViewHolder projectViewHolder = (ProjectViewHolder) viewHolder;
        ProjectBean projectBean = this.projects.get(i);
        com.bumptech.glide.RequestBuilder<Drawable> request = com.bumptech.glide.Glide.with(this.activity).load(projectBean.getImagePath());
        // A time-based signature keeps an edited project's image from being served from cache.
        request.apply(new com.bumptech.glide.request.RequestOptions().signature(new com.bumptech.glide.signature.ObjectKey(Long.valueOf(System.currentTimeMillis()))));
        request.into(projectViewHolder.thumbnail);
        projectViewHolder.titleView.setText(projectBean.getTag());
        // The bean is captured rather than the position, so removals that shift rows still report
        // the right project.
        projectViewHolder.container.setOnClickListener(new ProjectClickListener(this, projectBean));
    }
}
