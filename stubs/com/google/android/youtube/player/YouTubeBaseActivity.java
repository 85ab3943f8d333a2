// Stand-in for YouTubeBaseActivity of the YouTube Android Player API (a host, not on Maven
// Central): the activity that hosts a player.
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
