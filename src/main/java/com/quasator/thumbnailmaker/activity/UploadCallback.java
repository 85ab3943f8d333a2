/*
 * Handles the upload request's result for UploadActivity. On a response it parses the data with
 * fastjson as an UploadResponse, shows the returned file URL in thumbnailView and calls
 * onUploadComplete. On failure it calls onUploadFailed.
 */
package com.quasator.thumbnailmaker.activity;

import com.quasator.thumbnailmaker.network.ApiClient;
import com.quasator.thumbnailmaker.responseBean.ResponseBean;
import com.quasator.thumbnailmaker.responseBean.UploadResponse;

/**
 * Callback for upload API response.
 */
class UploadCallback implements ApiClient.ResponseCallback<ResponseBean> {

    final UploadActivity activity;

    UploadCallback(UploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ResponseBean response) {
        // A destroyed or finishing activity skips all response handling, so the views of a closed
        // screen are not updated.
        if (!activity.isDestroyed() && !activity.isFinishing()) {
            activity.runOnUiThread(new DeferredRunnable(this));
            UploadResponse uploadResponse = com.alibaba.fastjson.JSON.parseObject(response.getData(), UploadResponse.class);
            activity.thumbnailView.setImageUrl(uploadResponse.getFileUrl());
            activity.onUploadComplete();
        }
    }

    @Override
    public void onFailure() {
        activity.onUploadFailed();
    }

    /**
     * Asks the activity's upload presenter for a new upload, passing the string 30 as given.
     */
    public void retryUpload() {
        activity.uploadPresenter.requestUpload("30");
    }
}
