/*
 * Runnable that keeps a user info response captured at construction and hands it to
 * UserInfoPresenter.showUserInfo when run, so the result can be posted and shown later.
 */
package com.quasator.thumbnailmaker.activity;

import com.quasator.thumbnailmaker.responseBean.UserInfoResponse;

public final class UserInfoRunnable implements Runnable {
    private final UserInfoPresenter presenter;
    private final UserInfoResponse response;

    public UserInfoRunnable(UserInfoPresenter presenter, UserInfoResponse response) {
        this.presenter = presenter;
        this.response = response;
    }

    @Override
    public final void run() {
        this.presenter.showUserInfo(this.response);
    }
}
