/*
 * Captures the unzipped path, the pay info and the resource when it is created. When the posted
 * runnable runs, it passes exactly those values to the activity's openResourceForPayInfo.
 */
package com.quasator.thumbnailmaker.common;

import com.quasator.thumbnailmaker.bean.ProInfoBean;
import com.quasator.thumbnailmaker.bean.ResourceBean;

/**
 * Opens an unzipped resource on the UI thread through
 * ResourceDownloadActivity.openResourceForPayInfo.
 */
final class OpenResourceRunnable implements Runnable {
    private final ResourceDownloadActivity activity;
    private final String path;
    private final ProInfoBean payInfo;
    private final ResourceBean resourceBean;

    OpenResourceRunnable(ResourceDownloadActivity activity, String path, ProInfoBean payInfo, ResourceBean resourceBean) {
        this.activity = activity;
        this.path = path;
        this.payInfo = payInfo;
        this.resourceBean = resourceBean;
    }

    @Override
    public final void run() {
        activity.openResourceForPayInfo(path, payInfo, resourceBean);
    }
}
