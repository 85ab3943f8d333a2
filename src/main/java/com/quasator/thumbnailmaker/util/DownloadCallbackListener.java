package com.quasator.thumbnailmaker.util;

final class DownloadCallbackListener extends c.j.a.l {

    final FileUtil.DownloadCallback callback;

    DownloadCallbackListener(FileUtil.DownloadCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void a(c.j.a.a_2 task) {

    }

    @Override
    protected void a(c.j.a.a_2 task, int soFarBytes, int totalBytes) {

    }

    @Override
    protected void a(c.j.a.a_2 task, String etag, boolean fromMultiplexSame, int currentOffset, int totalLength) {

    }

    @Override
    protected void a(c.j.a.a_2 task, Throwable e) {
        callback.onFailure();
    }

    @Override
    protected void a(c.j.a.a_2 task, Throwable e, int soFarBytes, int totalBytes) {

    }

    @Override
    protected void b(c.j.a.a_2 task) {
        callback.onSuccess();
    }

    @Override
    protected void b(c.j.a.a_2 task, int soFarBytes, int totalBytes) {

    }

    @Override
    protected void c(c.j.a.a_2 task, int soFarBytes, int totalBytes) {
        callback.onProgress(soFarBytes * 100 / totalBytes);
    }

    @Override
    protected void d(c.j.a.a_2 task) {

    }
}
