/*
 * Receives the outcome of one font download started by FontPreInstallFragment.downloadFont and
 * keeps that fragment's selectedPositions set and pager in step with it. The cell's absolute grid
 * position is the key: it was added to the set when the download began, and these methods remove
 * it when the download ends, then refresh the pager so the cell stops showing progress. The
 * fragment reference, progress view, zip path, font name and position are all fixed at
 * construction, so each callback serves exactly one download.
 */
package com.quasator.thumbnailmaker.bottomtab.text.fragment.color;

import android.os.Handler;
import android.os.Looper;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.data.AppConfig;
import com.quasator.thumbnailmaker.data.FontManager;
import com.quasator.thumbnailmaker.util.FileUtil;
import com.quasator.thumbnailmaker.util.ToastUtils;
import com.quasator.thumbnailmaker.view.DownloadProgressView;

/**
 * Download callback for one font cell. Failure and progress work is posted with runOnUiThread
 * and skipped when getActivity() returns null; a finished download is posted to the main looper.
 */
class DownloadTaskCallback implements FileUtil.DownloadCallback {
    final DownloadProgressView progressView;
    final String savePath;
    final String fontName;
    final int position;
    final FontPreInstallFragment fragment;

    DownloadTaskCallback(FontPreInstallFragment fragment, DownloadProgressView progressView, String savePath, String fontName, int position) {
        this.fragment = fragment;
        this.progressView = progressView;
        this.savePath = savePath;
        this.fontName = fontName;
        this.position = position;
    }

    /**
     * Acts only if the position is still pending: it shows the network-error toast, drops the
     * position and refreshes the pager. Because selectedPositions is a Set<Integer>,
     * remove(position) autoboxes the int and removes that value rather than an index.
     */
    public void removeFailedPosition(int position) {
        if (fragment.selectedPositions.contains(position)) {
            ToastUtils.showShortToast(fragment.getString(R.string.network_error));
            fragment.selectedPositions.remove(position);
            fragment.pagerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The typeface is applied before the pending mark is cleared, so the refreshed cell finds the
     * font available and shows neither the download icon nor the progress layout.
     */
    public void onDownloadFinished(String key, int position) {
        FontManager.getInstance().applyDownloadedTypeface(key);
        if (fragment.selectedPositions.contains(position)) {
            fragment.selectedPositions.remove(position);
            fragment.pagerAdapter.notifyDataSetChanged();
        }
    }

    static void updateProgress(DownloadProgressView progressView, int progress) {
        progressView.setProgress(progress);
    }

    @Override
    public void onFailure() {
        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new IndexedCallRunnable(this, position));
        }
    }

    @Override
    public void onProgress(int progress) {
        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new ViewProgressRunnable(progressView, progress));
        }
    }

    @Override
    public void onSuccess() {
        // The archive is unzipped on the calling thread before anything is posted, so the font
        // files exist by the time the finish step runs on the main looper.
        FileUtil.unzipFile(savePath, AppConfig.fontDirPath);
        try {
            new Handler(Looper.getMainLooper()).post(new DownloadFinishedRunnable(this, fontName, position));
        } catch (Exception ex) {
        }
    }
}
