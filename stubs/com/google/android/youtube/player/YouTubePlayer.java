// Stand-in for YouTubePlayer of the YouTube Android Player API (a host, not on Maven Central): a
// player's provider and the listener told how its initialization went.
package com.google.android.youtube.player;

public interface YouTubePlayer {

    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    interface OnInitializedListener {
        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }
}
