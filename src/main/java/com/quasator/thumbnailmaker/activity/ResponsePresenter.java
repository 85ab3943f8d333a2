package com.quasator.thumbnailmaker.activity;

import com.quasator.thumbnailmaker.responseBean.ResponseBean;

/**
 * Handles the server's plain answer {resultCode, data} on the UI thread (ResponseRunnable).
 */
public interface ResponsePresenter {
    void handleResponse(ResponseBean response);
}
