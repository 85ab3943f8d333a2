package com.quasator.thumbnailmaker.activity;

import com.quasator.thumbnailmaker.responseBean.TagListResponse;

/**
 * Holds a tag list response until run, then hands it to the callback's onTagsLoaded.
 */
public final class TagListRunnable implements Runnable {
    private final SearchTagsCallback presenter;
    private final TagListResponse response;

    public TagListRunnable(SearchTagsCallback presenter, TagListResponse response) {
        this.presenter = presenter;
        this.response = response;
    }

    public final void run() {
        this.presenter.onTagsLoaded(this.response);
    }
}
