/*
 * Keeps the callback, the reply and the name in final fields from the moment it is built, so that
 * whichever thread later runs it, onUsernameUpdated gets exactly those two values together.
 */
package com.quasator.thumbnailmaker.activity;

import com.quasator.thumbnailmaker.responseBean.ResponseBean;

/**
 * Carries the rename reply to the UI thread.
 */
public final class UserNameResponseRunnable implements Runnable {
    private final UserNameUpdateCallback callback;
    private final ResponseBean response;
    private final String name;

    public UserNameResponseRunnable(UserNameUpdateCallback callback, ResponseBean response, String name) {
        this.callback = callback;
        this.response = response;
        this.name = name;
    }

    @Override
    public final void run() {
        callback.onUsernameUpdated(response, name);
    }
}
