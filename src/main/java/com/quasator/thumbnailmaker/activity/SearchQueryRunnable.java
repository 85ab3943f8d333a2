/*
 * Runnable that fixes a query string at construction and runs SearchResultActivity.search with it.
 */
package com.quasator.thumbnailmaker.activity;

public final class SearchQueryRunnable implements Runnable {
    private final SearchResultActivity activity;
    private final String query;

    public SearchQueryRunnable(SearchResultActivity activity, String query) {
        this.activity = activity;
        this.query = query;
    }

    public final void run() {
        this.activity.search(this.query);
    }
}
