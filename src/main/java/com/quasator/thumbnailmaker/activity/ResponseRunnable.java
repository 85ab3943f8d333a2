/*
 * Carries a ResponseBean captured at construction and hands it to ResponsePresenter.handleResponse
 * on whatever thread runs it.
 */
package com.quasator.thumbnailmaker.activity;

import com.quasator.thumbnailmaker.responseBean.ResponseBean;

public final class ResponseRunnable implements Runnable {
    private final ResponsePresenter presenter;
    private final ResponseBean response;

    public ResponseRunnable(ResponsePresenter presenter, ResponseBean response) {
        this.presenter = presenter;
        this.response = response;
    }

    public final void run() {
        this.presenter.handleResponse(this.response);
    }
}
