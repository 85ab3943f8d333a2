package com.quasator.thumbnailmaker.activity;

import com.quasator.thumbnailmaker.responseBean.TagListResponse;

/**
 * Holds a tag list response until run, then hands it to the presenter's showTags.
 */
public final class TagListRunnable implements Runnable {
    private final TagPresenter presenter;
    private final TagListResponse response;

    public TagListRunnable(TagPresenter presenter, TagListResponse response) {
        this.presenter = presenter;
        this.response = response;
    }

    public final void run() {
        this.presenter.showTags(this.response);
    }
}
