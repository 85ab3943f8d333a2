package com.quasator.thumbnailmaker.util;

import android.text.TextUtils;

import java.io.File;
import java.util.List;
import java.util.Map;

final class SoDownloadListener extends com.liulishuo.okdownload.a.i.c_2 {

    final FileUtil.DownloadCallback callback;

    final String outputDir;

    SoDownloadListener(FileUtil.DownloadCallback callback, String outputDir) {
        this.callback = callback;
        this.outputDir = outputDir;
    }

    @Override
    public void a(com.liulishuo.okdownload.c_2 task) {

    }

    @Override
    public void a(com.liulishuo.okdownload.c_2 task, int responseCode, int retryCount, Map<String, List<String>> requestHeaderFields) {

    }

    @Override
    public void a(com.liulishuo.okdownload.c_2 task, int blockIndex, long contentLength, com.liulishuo.okdownload.g_2 taskInfo) {

    }

    @Override
    public void a(com.liulishuo.okdownload.c_2 task, int blockIndex, com.liulishuo.okdownload.a.a.a_2 info, com.liulishuo.okdownload.g_2 taskInfo) {

    }

    @Override
    public void a(com.liulishuo.okdownload.c_2 task, long currentOffset, com.liulishuo.okdownload.g_2 taskInfo) {
        int progress = (int) (currentOffset * 100 / FileUtil.downloadStartTime);
        callback.onProgress(progress);
    }

    @Override
    public void a(com.liulishuo.okdownload.c_2 task, com.liulishuo.okdownload.a.a.b_2 info, boolean fromBreakpoint, com.liulishuo.okdownload.a.i.a.b_2.b_3 model) {
        FileUtil.downloadStartTime = info.h();
        //use the saved offset only when resuming from a breakpoint, otherwise 0
        FileUtil.downloadElapsedTime = fromBreakpoint ? info.b() : 0;
    }

    @Override
    public void a(com.liulishuo.okdownload.c_2 task, com.liulishuo.okdownload.a.b.a_2 cause, Exception realCause, com.liulishuo.okdownload.g_2 taskInfo) {
        if (realCause != null && !TextUtils.isEmpty(realCause.getMessage())) {
            callback.onFailure();
        } else if (cause == com.liulishuo.okdownload.a.b.a_2.COMPLETED) {
            c.i.f.a_2.a(outputDir + "temp.so", outputDir + "libopencv.so");
            c.i.f.a_2.b(new File(outputDir + "temp.so"));
            callback.onSuccess();
        } else if (cause == com.liulishuo.okdownload.a.b.a_2.ERROR) {
            callback.onFailure();
        }
    }
    @Override
    public void b(com.liulishuo.okdownload.c_2 task, int blockIndex, Map<String, List<String>> responseHeaderFields) {

    }

}
