package com.quasator.thumbnailmaker.activity;

import com.quasator.thumbnailmaker.responseBean.UserInfoResponse;

/**
 * Shows the signed-in user's own profile from the server's user info (UserInfoRunnable2).
 */
public interface ProfilePresenter {
    void showProfile(UserInfoResponse response);
}
