/*
 * Binds a report id to the report dialog's submit callback; when the dialog hands back its string,
 * the id and string both go to the activity's submitReport.
 */
package com.quasator.thumbnailmaker;

import com.quasator.thumbnailmaker.dialog.ReportDialog;

public final class ReportSubmitCallback implements ReportDialog.ReportSubmitCallback {
    private final MainActivity activity;
    private final long reportId;

    public ReportSubmitCallback(MainActivity activity, long reportId) {
        this.activity = activity;
        this.reportId = reportId;
    }

    @Override
    public final void onReport(String str) {
        this.activity.submitReport(this.reportId, str);
    }
}
