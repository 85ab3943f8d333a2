// Stand-in for UserRecoverableAuthIOException (google-api-client-android, Play services sign-in, a
// host): a failed request that the user can fix through the activity of getIntent().
package com.google.api.client.googleapis.extensions.android.gms.auth;

import android.content.Intent;

import java.io.IOException;

public class UserRecoverableAuthIOException extends IOException {
    private final Intent intent;

    public UserRecoverableAuthIOException(Intent intent) {
        this.intent = intent;
    }

    public Intent getIntent() {
        return intent;
    }
}
