/*
 * When run, issues a user/getInfo request through ApiClient.get with the stored user id, expecting
 * a UserInfoResponse that a UserInfoCallback built from this runnable handles.
 */
package com.quasator.thumbnailmaker;

import com.quasator.thumbnailmaker.network.ApiClient;
import com.quasator.thumbnailmaker.responseBean.UserInfoResponse;

class UserInfoFetchRunnable implements Runnable {
    final MainActivity activity;
    final String userId;

    UserInfoFetchRunnable(MainActivity activity, String userId) {
        this.activity = activity;
        this.userId = userId;
    }

    @Override
    public void run() {
        ApiClient.get(this.userId, "user/getInfo", UserInfoResponse.class, new UserInfoCallback(this));
    }
}
