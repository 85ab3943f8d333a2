/*
 * Feeds an OkDownload task's events to FileUtil.DownloadCallback for a file downloaded as temp.so
 * into outputDir. infoReady stores the total length and the starting offset in static FileUtil
 * fields, and progress divides by that stored length to get a percentage. On completion the temp
 * file is copied to libopencv.so in the same folder and deleted, and then onSuccess fires. Those
 * fields are static and shared by every instance.
 */
package com.quasator.thumbnailmaker.util;

import android.text.TextUtils;

import java.io.File;
import java.util.List;
import java.util.Map;

final class SoDownloadListener extends com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed {

    final FileUtil.DownloadCallback callback;

    /**
     * The prefix is joined directly to the file names, so it needs a trailing separator.
     */
    final String outputDir;

    SoDownloadListener(FileUtil.DownloadCallback callback, String outputDir) {
        this.callback = callback;
        this.outputDir = outputDir;
    }

    @Override
    public void taskStart(com.liulishuo.okdownload.DownloadTask task) {

    }

    @Override
    public void connectEnd(com.liulishuo.okdownload.DownloadTask task, int responseCode, int retryCount, Map<String, List<String>> requestHeaderFields) {

    }

    @Override
    public void progressBlock(com.liulishuo.okdownload.DownloadTask task, int blockIndex, long contentLength, com.liulishuo.okdownload.SpeedCalculator taskInfo) {

    }

    @Override
    public void blockEnd(com.liulishuo.okdownload.DownloadTask task, int blockIndex, com.liulishuo.okdownload.core.breakpoint.BlockInfo info, com.liulishuo.okdownload.SpeedCalculator taskInfo) {

    }

    @Override
    public void progress(com.liulishuo.okdownload.DownloadTask task, long currentOffset, com.liulishuo.okdownload.SpeedCalculator taskInfo) {
        // currentOffset counts the bytes written so far, and downloadStartTime holds the total
        // length stored in infoReady. The product is computed in long, so 3,000,000 of 12,000,000
        // bytes gives 25.
        int progress = (int) (currentOffset * 100 / FileUtil.downloadStartTime);
        callback.onProgress(progress);
    }

    @Override
    public void infoReady(com.liulishuo.okdownload.DownloadTask task, com.liulishuo.okdownload.core.breakpoint.BreakpointInfo info, boolean fromBreakpoint, com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend.Listener4SpeedModel model) {
        // Stores the total length that progress uses as its divisor.
        FileUtil.downloadStartTime = info.getTotalLength();
        //use the saved offset only when resuming from a breakpoint, otherwise 0
        FileUtil.downloadElapsedTime = fromBreakpoint ? info.getTotalOffset() : 0;
    }

    @Override
    public void taskEnd(com.liulishuo.okdownload.DownloadTask task, com.liulishuo.okdownload.core.cause.EndCause cause, Exception realCause, com.liulishuo.okdownload.SpeedCalculator taskInfo) {
        // An exception that has a message counts as failure before the cause is checked. An
        // exception with an empty message falls through, so a COMPLETED cause still succeeds.
        if (realCause != null && !TextUtils.isEmpty(realCause.getMessage())) {
            callback.onFailure();
        } else if (cause == com.liulishuo.okdownload.core.cause.EndCause.COMPLETED) {
            // The copy comes before the delete, so libopencv.so is written only from a finished
            // download.
            FileUtil.copyFile(outputDir + "temp.so", outputDir + "libopencv.so");
            FileUtil.delete(new File(outputDir + "temp.so"));
            callback.onSuccess();
        } else {
            callback.onFailure();
        }
    }
    @Override
    public void connectStart(com.liulishuo.okdownload.DownloadTask task, int blockIndex, Map<String, List<String>> responseHeaderFields) {

    }

}
