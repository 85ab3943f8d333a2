/*
 * Requests user/getInfo with the given token through ApiClient, expecting a UserInfoResponse, and
 * hands the reply to a UserInfoCallback that records the returned id.
 */
package com.quasator.thumbnailmaker;

import com.quasator.thumbnailmaker.network.ApiClient;
import com.quasator.thumbnailmaker.responseBean.UserInfoResponse;

class UserInfoFetchTask implements Runnable {
  final SplashActivity activity;

  final String token;

  UserInfoFetchTask(SplashActivity activity, String token) {
    this.activity = activity;
    this.token = token;
  }

  @Override
  public void run() {
    ApiClient.request(this.token, "user/getInfo", UserInfoResponse.class, new UserInfoCallback(this));
  }
}
