/*
 * Base for screens that host a YouTube player view. Subclasses supply the player through
 * getPlayer, and this class handles a failed initialization: it offers the library's recovery
 * dialog, or for errors that cannot be recovered, a toast with the reason.
 */
package com.quasator.thumbnailmaker.youtube;

import android.content.Intent;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.quasator.thumbnailmaker.R;

public abstract class YouTubePlayerBaseActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {
    protected abstract YouTubePlayer.Provider getPlayer();

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult errorReason) {
        // Request code 1 ties the recovery dialog to onActivityResult, which initializes the
        // player again.
        if (errorReason.isUserRecoverableError()) {
            errorReason.getErrorDialog(this, 1).show();
        } else {
            String errorMessage = String.format(getString(R.string.error_player), errorReason.toString());
            Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result for code 1, including a cancelled one, starts a new initialization; other
        // request codes are not handled here.
        if (requestCode == 1) {
            // Retry initialization if user performed a recovery action
            getPlayer().initialize("YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com", this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
