/*
 * Handles the user/getInfo reply. When the reply carries a user, that user's thumbnail id is
 * stored as the user id in the UserSettings singleton. A reply without a user, or a failure,
 * changes nothing.
 */
package com.quasator.thumbnailmaker;

import com.quasator.thumbnailmaker.data.UserSettings;
import com.quasator.thumbnailmaker.network.ApiClient;
import com.quasator.thumbnailmaker.responseBean.UserInfoResponse;

class UserInfoCallback implements ApiClient.ResponseCallback<UserInfoResponse> {
  final Runnable task;

  UserInfoCallback(Runnable task) {
    this.task = task;
  }

  @Override
  public void onResponse(UserInfoResponse response) {
    if (response.getUser() != null)
      UserSettings.getInstance().setUserId(response.getUser().getThumbnailId());
  }

  @Override
  public void onFailure() {}
}
