package com.quasator.thumbnailmaker.activity;

import com.quasator.thumbnailmaker.responseBean.UserInfoResponse;

/**
 * A screen that shows an author's page from the server's user info (UserInfoRunnable).
 */
public interface UserInfoPresenter {
    void showUserInfo(UserInfoResponse response);
}
