/*
 * Runnable that keeps a user info response from construction and passes it to
 * ProfilePresenter.showProfile when run, so the profile can be shown later.
 */
package com.quasator.thumbnailmaker.activity;

import com.quasator.thumbnailmaker.responseBean.UserInfoResponse;

public final class UserInfoRunnable2 implements Runnable {
    private final ProfilePresenter presenter;
    private final UserInfoResponse response;

    public UserInfoRunnable2(ProfilePresenter presenter, UserInfoResponse response) {
        this.presenter = presenter;
        this.response = response;
    }

    public final void run() {
        this.presenter.showProfile(this.response);
    }
}
