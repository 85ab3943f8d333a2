package com.quasator.thumbnailmaker.activity;

import com.quasator.thumbnailmaker.dialog.ReportDialog;

/**
 * Ties a report to one item. The item id is fixed at construction, and the reason from
 * ReportDialog is passed with it to SearchResultActivity.reportItem.
 */
public final class SearchReportCallback implements ReportDialog.ReportSubmitCallback {
    private final SearchResultActivity activity;
    private final long itemId;

    public SearchReportCallback(SearchResultActivity activity, long itemId) {
        this.activity = activity;
        this.itemId = itemId;
    }

    @Override
    public final void onReport(String reason) {
        this.activity.reportItem(this.itemId, reason);
    }
}
