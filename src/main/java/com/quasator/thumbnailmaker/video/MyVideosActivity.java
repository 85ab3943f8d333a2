/*
 * Lists videos into VideoAdapter a page of PAGE_SIZE at a time. Every list request goes through
 * startLoad. It records whether the page is appended, builds the parameters, and runs
 * VideosLoadTask or VideosQueryTask on a new single-thread executor with its own progress dialog.
 * loadVideos builds that task's result, error and cancel callbacks from the same executor and
 * dialog. onVideosResult, handleError and cancelTask all end in finishLoad. Deleting a video
 * follows the same executor-and-dialog pattern. The fields loading, appending, query and
 * nextPageToken carry the list state between these calls.
 */
package com.quasator.thumbnailmaker.video;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.common.MyApplication;
import com.quasator.thumbnailmaker.dialog.ProgressDialog2;
import com.quasator.thumbnailmaker.youtube.VideoDeleteTask;
import com.quasator.thumbnailmaker.youtube.VideoListTask;
import com.quasator.thumbnailmaker.youtube.YouTubeHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The signed-in account's videos: search, pull to refresh, the next page at the end of the list,
 * watch, delete, and set the picture of extra pic_path as a video's thumbnail. Started for a
 * result, a video can be selected; its id comes back as extra video_id.
 */
public class MyVideosActivity extends AppCompatActivity implements ToolbarHandler {
    private static final int PAGE_SIZE = 10;

    private SwipeRefreshLayout refreshLayout;
    private SearchView searchView;
    private TextView emptyView;
    private VideoAdapter adapter;
    private YouTubeHelper.YouTubeRequest request;
    /**
     * Null when no picture was passed; in that case every row hides its edit button.
     */
    private String picPath;
    private String query;
    /**
     * Token of the page after the last rows shown; while it is null, the scroll listener asks for
     * nothing more.
     */
    private String nextPageToken;
    /** A page request is running; appending tells whether it is the next page of the list. */
    private boolean loading;
    private boolean appending;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_videos);
        picPath = getIntent().getStringExtra("pic_path");
        Toolbar toolbar = findViewById(R.id.toolbar_my_videos);
        toolbar.setNavigationOnClickListener(new ToolbarClickListener(this));
        refreshLayout = findViewById(R.id.srl_my_videos);
        refreshLayout.setOnRefreshListener(new VideosRefreshListener(this));
        emptyView = findViewById(R.id.tv_my_videos_empty);
        searchView = findViewById(R.id.sv_my_videos);
        searchView.setOnCloseListener(new SearchCloseListener(this));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String text) {
                // A submitted search always starts at its first page and replaces the rows shown.
                query = text;
                searchView.clearFocus();
                startLoad(false);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String text) {
                return false;
            }
        });
        RecyclerView recyclerView = findViewById(R.id.rv_my_videos);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new VideoAdapter();
        recyclerView.setAdapter(adapter);
        // onScrolled can fire many times while the list rests at its end; the loading check keeps
        // that to one page request at a time.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // At the end of the list the next page is asked for, if there is one.
                if (!view.canScrollVertically(1) && nextPageToken != null && !loading) {
                    startLoad(true);
                }
            }
        });
        reloadVideos();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (request != null) {
            request.handleActivityResult(requestCode, resultCode, data);
        }
        // Without an account there is nothing to list.
        if (requestCode == 1000 && resultCode != Activity.RESULT_OK) {
            // Any result other than RESULT_OK for request code 1000, a cancel included, closes the
            // screen; other request codes never do.
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (request != null) {
            request.handlePermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onDestroy() {
        if (request != null) {
            request.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onToolbarClick(View v) {
        finish();
    }

    /**
     * Asks for the first page of the list, or of the search when a query is set, or for the page
     * after the last one shown.
     */
    private void startLoad(boolean nextPage) {
        // Set before the request starts, so the scroll listener cannot start a second page
        // meanwhile and onVideosResult knows whether to keep the current rows.
        loading = true;
        appending = nextPage;
        ExecutorService executor = Executors.newSingleThreadExecutor();
        ProgressDialog2 progress = new ProgressDialog2(this);
        // A pull-to-refresh already shows its own spinner, so the dialog is shown only otherwise;
        // it is still created, since finishLoad dismisses it either way.
        if (!refreshLayout.isRefreshing()) {
            progress.show();
        }
        VideoListTask.VideoListParams params = new VideoListTask.VideoListParams();
        params.setMaxResults(PAGE_SIZE);
        params.setQuery(query);
        // A first page sends no token; once a result has left token T, reaching the end calls
        // startLoad(true) and T is sent.
        params.setPageToken(nextPage ? nextPageToken : null);
        // TextUtils.isEmpty treats null and an empty string alike, so a cleared search picks
        // VideosLoadTask; the query itself travels in params either way.
        YouTubeHelper.TaskFactory factory = TextUtils.isEmpty(query)
                ? new VideosLoadTask(this, this, executor, progress) : new VideosQueryTask(this, executor, progress);
        request = YouTubeHelper.execute(this, factory, executor, params);
    }

    /**
     * Each task is tied to the executor and dialog of its own startLoad call, so ending one load
     * never stops another's.
     */
    public YouTubeHelper.YouTubeTask loadVideos(Activity activity, ExecutorService executor, ProgressDialog2 progress) {
        return new VideoListTask(activity).setResultCallback(new VideosResultCallback(this, executor, progress))
                .setErrorListener(new VideosErrorCallback(this, executor, progress))
                .setCancelListener(new VideosCancelCallback(this, progress, executor));
    }

    /**
     * Builds the same task as loadVideos, with this activity; a search differs only by the query
     * already put in the parameters.
     */
    public YouTubeHelper.YouTubeTask queryVideos(ExecutorService executor, ProgressDialog2 progress) {
        return loadVideos(this, executor, progress);
    }

    /**
     * Without appending the rows are replaced; otherwise the page goes underneath. For example, 10
     * rows plus a next page of 10 give 20, while a refresh returning 10 gives 10. The empty text
     * shows only when no row is left at all.
     */
    public void onVideosResult(ExecutorService executor, ProgressDialog2 progress, VideoListTask.VideoListResult result) {
        finishLoad(executor, progress);
        if (!appending) {
            adapter.videos.clear();
        }
        adapter.videos.addAll(result.getVideos());
        nextPageToken = result.getNextPageToken();
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(adapter.videos.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * A video was deleted: the list is loaded again.
     */
    public void onLoadResult(ExecutorService executor, ProgressDialog2 progress, Void result) {
        stopTasks(executor, progress);
        Toast.makeText(this, R.string.my_videos_deleted, Toast.LENGTH_SHORT).show();
        // Posting runs MyVideosReloadRunnable later on the main thread, after this callback has
        // returned.
        refreshLayout.post(new MyVideosReloadRunnable(this));
    }

    public void handleError(ExecutorService executor, ProgressDialog2 progress, Exception e) {
        finishLoad(executor, progress);
        showError(executor, progress, e);
    }

    public void cancelTask(ProgressDialog2 progress, ExecutorService executor) {
        finishLoad(executor, progress);
    }

    /**
     * Every end of a list request comes here; if loading stayed true, the scroll listener would
     * never ask for another page.
     */
    private void finishLoad(ExecutorService executor, ProgressDialog2 progress) {
        loading = false;
        refreshLayout.setRefreshing(false);
        stopTasks(executor, progress);
    }

    /**
     * refreshVideos and reloadVideos both ask for the first page of the current query, replacing
     * the rows once it arrives.
     */
    public void refreshVideos() {
        startLoad(false);
    }

    public void reloadVideos() {
        startLoad(false);
    }

    /**
     * Leaving the search shows the whole list again; the search view closes as usual.
     */
    public boolean closeSearch() {
        query = null;
        reloadVideos();
        return false;
    }

    /**
     * Static so that other screens, such as EditThumbnailActivity, end their requests the same
     * way; shutdown lets a running task finish but accepts no new ones.
     */
    public static void stopTasks(ExecutorService executor, ProgressDialog2 progress) {
        progress.dismiss();
        executor.shutdown();
    }

    public static void showError(ExecutorService executor, ProgressDialog2 progress, Exception e) {
        stopTasks(executor, progress);
        // The application context lets this static method work without an activity; the exception
        // message fills the string's placeholder and may be null.
        Toast.makeText(MyApplication.getContext(), MyApplication.getContext().getString(R.string.youtube_request_failed, e.getMessage()), Toast.LENGTH_LONG).show();
    }

    /**
     * A click on a description shows it whole, or two lines again.
     */
    public static void onVideoClick(View v) {
        TextView description = (TextView) v;
        // A description at two lines expands to no limit; any other maximum, the unlimited one
        // included, goes back to two.
        description.setMaxLines(description.getMaxLines() == 2 ? Integer.MAX_VALUE : 2);
    }

    private void deleteVideo(VideoInfoBean video) {
        // Like a page load, except the dialog always shows and the video id is the only input;
        // request now holds the deletion, so onDestroy cancels it.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        ProgressDialog2 progress = new ProgressDialog2(this);
        progress.show();
        YouTubeHelper.TaskFactory<String, Void, Void> factory = () -> new VideoDeleteTask(this)
                .setResultCallback(new VideosVoidCallback(this, executor, progress))
                .setErrorListener(new ExecutorErrorListener(executor, progress))
                .setCancelListener(new ExecutorCancelListener(executor, progress));
        request = YouTubeHelper.execute(this, factory, executor, video.getId());
    }

    public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final List<VideoInfoBean> videos = new ArrayList<>();

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract; the row's
            // views are looked up again at each bind.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_video, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Listeners and visibility are set on every bind, since a recycled row still carries
            // those of the video it showed before.
            VideoInfoBean video = videos.get(position);
            View item = holder.itemView;
            ImageView thumbnail = item.findViewById(R.id.iv_video_thumbnail);
            Glide.with(thumbnail).load(video.getThumbnailUrl()).into(thumbnail);
            ((TextView) item.findViewById(R.id.tv_video_title)).setText(video.getTitle());
            TextView description = item.findViewById(R.id.tv_video_desc);
            description.setText(video.getDescription());
            description.setOnClickListener(VideoClickHandler.INSTANCE);
            item.setOnClickListener(new VideoOpenClickListener(this, video));
            View select = item.findViewById(R.id.iv_video_select);
            // getCallingActivity is non-null only when this screen was started for a result, so
            // the select button is offered only then.
            select.setVisibility(getCallingActivity() != null ? View.VISIBLE : View.GONE);
            select.setOnClickListener(new VideoSelectClickListener(this, video));
            View edit = item.findViewById(R.id.iv_video_edit);
            // Editing needs a picture to upload, so the button shows only when pic_path was
            // passed.
            edit.setVisibility(picPath != null ? View.VISIBLE : View.GONE);
            edit.setOnClickListener(new VideoEditClickListener(this, video));
            item.findViewById(R.id.iv_video_delete).setOnClickListener(new VideoDeleteClickListener(this, video));
        }

        @Override
        public int getItemCount() {
            return videos.size();
        }

        /**
         * Watches the video on YouTube.
         */
        public void onOpen(VideoInfoBean video, View v) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(YouTubeHelper.buildWatchUrl(video.getId()))));
        }

        public void onEdit(VideoInfoBean video, View v) {
            // Passes the four extras that EditThumbnailActivity reads in onCreate, and starts it
            // without asking for a result.
            startActivity(new Intent(MyVideosActivity.this, EditThumbnailActivity.class).putExtra("pic_path", picPath)
                    .putExtra("video_id", video.getId()).putExtra("video_title", video.getTitle())
                    .putExtra("thumbnail_url", video.getThumbnailUrl()));
        }

        public void onSelect(VideoInfoBean video, View v) {
            setResult(RESULT_OK, new Intent().putExtra("video_id", video.getId()));
            finish();
        }

        public void onDelete(VideoInfoBean video, View v) {
            new AlertDialog.Builder(MyVideosActivity.this)
                    .setMessage(getString(R.string.my_videos_delete_confirm, video.getTitle()))
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> deleteVideo(video))
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        }
    }
}
