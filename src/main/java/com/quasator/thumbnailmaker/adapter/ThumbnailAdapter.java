/*
 * Shows background images as a two-column grid of 16:9 cards, one per path or URL in the given
 * list. Binding loads the path directly and, when no file exists there, the copy expected in the
 * app's background folder. A click goes through ThumbnailClickListener to onThumbnailClick: an
 * existing file goes to the host listener, otherwise DownloadManager fetches it into the
 * background folder while the card's spinner shows. ThumbnailDownloadCallback then reports the
 * result on the UI thread.
 */
package com.quasator.thumbnailmaker.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.data.AppConfig;
import com.quasator.thumbnailmaker.util.DensityUtil;
import com.quasator.thumbnailmaker.util.DownloadManager;
import com.quasator.thumbnailmaker.util.ScreenMetrics;

import com.quasator.thumbnailmaker.util.FileUtil;

import java.util.List;

public class ThumbnailAdapter extends RecyclerView.Adapter {

    private final RelativeLayout.LayoutParams itemParams;
    /**
     * Package-visible so ThumbnailDownloadCallback can post to the UI thread and read string
     * resources.
     */
    Activity activity;
    private List<String> paths;
    private OnThumbnailSelectListener listener;

    private int screenWidth = ScreenMetrics.instance.getScreenWidth();

    public interface OnThumbnailSelectListener {
        void onThumbnailSelected(String thumbnailUrl);
    }

    public ThumbnailAdapter(Activity activity, List<String> paths, OnThumbnailSelectListener listener) {
        this.activity = activity;
        this.listener = listener;
        this.paths = paths;
        this.itemParams = new RelativeLayout.LayoutParams(-2, -2);
    }

    /**
     * Maps a URL to its file in the background folder by keeping the last slash-separated part,
     * e.g. a/b/c.png gives the folder path plus c.png. Only a string made only of slashes splits
     * to zero parts and yields an empty string.
     */
    private String toLocalPath(String str) {
        String[] split = str.split("/");
        if (split.length == 0) {
            return "";
        }
        return AppConfig.getInstance().getBackgroundDir() + split[split.length - 1];
    }

    private void loadThumbnail(String str, final SpinKitView spinKitView, int i) {
        spinKitView.setVisibility(View.VISIBLE);
        DownloadManager.getInstance().download(toLocalPath(str), str, new ThumbnailDownloadCallback(this, spinKitView, i));
    }

    public int getItemViewType(int i) {
        return i;
    }

    public int getItemCount() {
        return this.paths.size();
    }

    public long getItemId(int i) {
        return (long) i;
    }

    /**
     * With no listener even the download is skipped. The holder's spinner shows during a download;
     * the host is told only when a file already exists at thumbnailUrl, so a fresh download does
     * not select it.
     */
    public void onThumbnailClick(String thumbnailUrl, final ThumbnailViewHolder holder, int i, View view) {
        if (listener != null) {
            if (!FileUtil.exists(thumbnailUrl)) {
                loadThumbnail(thumbnailUrl, holder.loadingView, i);
            } else {
                this.listener.onThumbnailSelected(thumbnailUrl);
            }
        }
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(activity).inflate(R.layout.item_background, null);
        // Width is half the screen minus 10dp; the height divides by 16 before multiplying by 9,
        // e.g. width 510 gives 31*9 = 279.
        int dp2px = (screenWidth / 2) - DensityUtil.dp2px(10.0f);
        int i2 = (dp2px / 16) * 9;
        this.itemParams.width = dp2px;
        this.itemParams.height = i2;
        inflate.setLayoutParams(this.itemParams);
        return new ThumbnailViewHolder(inflate);
    }

    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, final int i) {
        ThumbnailViewHolder holder = (ThumbnailViewHolder) viewHolder;

        String path = this.paths.get(i);

        com.bumptech.glide.Glide.with(activity)
                .load(path)
                .into(holder.thumbnail);

        // The download badge shows while no file exists at the path itself.
        holder.downloadIcon.setVisibility(FileUtil.exists(path) ? View.GONE : View.VISIBLE);
        // A second Glide load into the same view replaces the first request, so the
        // background-folder copy is shown whenever the path is not a file.
        if (!FileUtil.exists(path)) {
            String localUrl = toLocalPath(path);
            com.bumptech.glide.Glide.with(activity)
                    .load(localUrl)
                    .into(holder.thumbnail);
        }

        holder.root.setOnClickListener(new ThumbnailClickListener(this, path, holder, i));
    }

    public class ThumbnailViewHolder extends RecyclerView.ViewHolder {
        private final RelativeLayout root;
        private final ImageView thumbnail;
        private final ImageView downloadIcon;
        private final SpinKitView loadingView;

        public ThumbnailViewHolder(@NonNull View view) {
            super(view);
            this.root = view.findViewById(R.id.rl_main);
            this.thumbnail = view.findViewById(R.id.iv_thumbnail);
            this.downloadIcon = view.findViewById(R.id.iv_download);
            this.loadingView = view.findViewById(R.id.spin_kit);
        }
    }
}
