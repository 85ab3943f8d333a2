/*
 * Handles the server reply to the pack upload. A response's data string is parsed with fastjson
 * into an UploadResponse, and its file URL is stored as the pack URL in the activity's uploadInfo.
 * Storing comes first, so the URL is already set when onPackUploaded runs. A failure calls
 * onUploadFailed.
 */
package com.quasator.thumbnailmaker.finish;

import com.alibaba.fastjson.JSON;
import com.quasator.thumbnailmaker.network.ApiClient;
import com.quasator.thumbnailmaker.responseBean.ResponseBean;
import com.quasator.thumbnailmaker.responseBean.UploadResponse;

class UploadPackCallback implements ApiClient.ResponseCallback<ResponseBean> {
  final FinishActivity activity;
  UploadPackCallback(FinishActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onResponse(ResponseBean response) {
    UploadResponse responseBean = JSON.parseObject(response.getData(), UploadResponse.class);
    activity.uploadInfo.setPackUrl(responseBean.getFileUrl());
    activity.onPackUploaded();
  }
  
  @Override
  public void onFailure() {
    activity.onUploadFailed();
  }
}
