/*
 * Stateless singleton that shows the fixed report-success toast; ReportResponseCallback posts
 * INSTANCE to the UI thread on success.
 */
package com.quasator.thumbnailmaker;

import com.quasator.thumbnailmaker.util.ToastUtils;

public final class ReportSuccessRunnable implements Runnable {
    public static final ReportSuccessRunnable INSTANCE = new ReportSuccessRunnable();

    private ReportSuccessRunnable() {
    }

    @Override
    public final void run() {
        ToastUtils.showShortToast("Report successfully");
    }
}
