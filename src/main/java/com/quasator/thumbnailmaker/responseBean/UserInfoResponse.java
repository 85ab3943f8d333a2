/*
 * Holds one User behind a getter and setter, so JSON parsing can fill it.
 */
package com.quasator.thumbnailmaker.responseBean;

import com.quasator.thumbnailmaker.bean.User;

public class UserInfoResponse {

    private User user;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
