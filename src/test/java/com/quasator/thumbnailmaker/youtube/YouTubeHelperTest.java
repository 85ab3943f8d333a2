/*
 * Exercises YouTubeHelper against the local server from YouTubeTestBase: chooser sign-in and
 * sign-out with listener calls, the account's channel, a paged video list, a failing delete, and a
 * player that cannot start. The helper's context, listener list and instance are static and shared
 * by all tests. signIn writes an account name straight into the helper's preferences, so those
 * tests skip the chooser. Tasks come from a factory and run through YouTubeHelper.execute on a
 * single-thread executor, reporting to callbacks that the tests wait on.
 */
package com.quasator.thumbnailmaker.youtube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.quasator.thumbnailmaker.common.MyApplication;
import com.quasator.thumbnailmaker.data.UserSettings;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;


@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class YouTubeHelperTest extends YouTubeTestBase {

    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // A plain activity is enough to start the chooser and host the tasks.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    static void signIn(String name) {
        // commit writes synchronously, so the account is stored before the next request reads it.
        YouTubeHelper.context.getSharedPreferences("youtube_helper_sp_account", Context.MODE_PRIVATE)
                .edit().putString("accountName", name).commit();
    }

    @Test
    public void chooserSignsInAndSignOutForgetsTheAccount() throws Exception {
        List<Boolean> states = new ArrayList<>();
        // Records each sign-in state change: true after the chooser succeeds, false after signOut.
        YouTubeHelper.listeners.add(states::add);
        List<Boolean> checked = new ArrayList<>();
        // Starts the chooser with request code 1000; the returned request handles its result,
        // called here as the activity would.
        YouTubeHelper.YouTubeRequest request = YouTubeHelper.runAccountTask(activity, checked::add);

        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1000, chooser.requestCode);
        request.handleActivityResult(1000, Activity.RESULT_OK, new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, "ada@example.com"));
        // The callback gets its value only after the account check finishes.
        waitFor(() -> !checked.isEmpty());
        assertEquals(true, checked.get(0));
        assertEquals(true, states.get(0));
        assertTrue(YouTubeHelper.getInstance().isSignedIn());

        YouTubeHelper.getInstance().signOut();
        assertEquals(false, states.get(1));
        assertFalse(YouTubeHelper.getInstance().isSignedIn());
    }

    @Test
    public void chooserCancelledLeavesSignedOut() {
        YouTubeHelper.YouTubeRequest request = YouTubeHelper.runAccountTask(activity, null);
        assertEquals(1000, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        request.handleActivityResult(1000, Activity.RESULT_CANCELED, null);
        assertFalse(YouTubeHelper.getInstance().isSignedIn());
        // Cancelling starts no second chooser.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void channelOfTheAccountIsSaved() throws Exception {
        signIn("ada@example.com");
        List<String> channels = new ArrayList<>();
        // The factory makes a fresh task for each execute; the callback receives Object and casts
        // it to the list of channel strings.
        YouTubeHelper.TaskFactory<Object, Void, List<String>> factory = () -> new ChannelSearchTask(activity).setResultCallback(r -> channels.addAll((List<String>) r));
        YouTubeHelper.execute(activity, factory, Executors.newSingleThreadExecutor());
        waitFor(() -> !channels.isEmpty());

        // The first channel string is saved and read back as the stored channel's id and title.
        UserSettings.getInstance().saveChannelInfo(channels.get(0));
        assertTrue(UserSettings.getInstance().hasValidChannel());
        assertEquals("UCstandin000000000000001", UserSettings.getInstance().getChannelInfo().getChannelId());
        assertEquals("Ada Plays", UserSettings.getInstance().getChannelInfo().getChannelTitle());
    }

    @Test
    public void videoListPagesThroughTheSearch() throws Exception {
        signIn("ada@example.com");
        List<VideoListTask.VideoListResult> pages = new ArrayList<>();
        YouTubeHelper.TaskFactory<VideoListTask.VideoListParams, Void, VideoListTask.VideoListResult> factory =
                () -> new VideoListTask(activity).setResultCallback(r -> pages.add((VideoListTask.VideoListResult) r));
        VideoListTask.VideoListParams params = new VideoListTask.VideoListParams();
        // With three videos in the account, pages of 2 give two videos and then the last.
        params.setMaxResults(2);
        YouTubeHelper.execute(activity, factory, Executors.newSingleThreadExecutor(), params);
        waitFor(() -> pages.size() == 1);
        assertEquals("vid00000001", pages.get(0).getVideos().get(0).getId());
        assertEquals(2, pages.get(0).getVideos().size());

        // The same params are reused; only the page token changes, so the second request continues
        // where the first stopped.
        params.setPageToken(pages.get(0).getNextPageToken());
        YouTubeHelper.execute(activity, factory, Executors.newSingleThreadExecutor(), params);
        waitFor(() -> pages.size() == 2);
        assertEquals("Cooking with Ada", pages.get(1).getVideos().get(0).getTitle());
        // A null token marks the last page.
        assertNull(pages.get(1).getNextPageToken());
    }

    @Test
    public void failedRequestGoesToTheErrorListener() throws Exception {
        signIn("ada@example.com");
        List<Exception> errors = new ArrayList<>();
        YouTubeHelper.TaskFactory<String, Void, Void> factory = () -> new VideoDeleteTask(activity).setErrorListener(errors::add);
        // Deleting an id the server does not know fails, and the failure reaches the error
        // listener with the 404 status in its message.
        YouTubeHelper.execute(activity, factory, Executors.newSingleThreadExecutor(), "no-such-video");
        waitFor(() -> !errors.isEmpty());
        assertTrue(errors.get(0).getMessage().contains("404"));
    }

    /**
     * Gives the base activity the player it asks for through getPlayer; the field is set after
     * setup.
     */
    public static class PlayerActivity extends YouTubePlayerBaseActivity {
        YouTubePlayerView player;

        @Override
        protected YouTubePlayer.Provider getPlayer() {
            return player;
        }
    }

    @Test
    public void playerThatCannotStartSaysWhy() {
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class).setup().get();
        player.player = new YouTubePlayerView(player, null);
        // Calling onActivityResult directly drives the base activity's player start, which fails
        // here, and the toast names the reason.
        player.onActivityResult(1, Activity.RESULT_OK, null);
        assertEquals("Error initializing the player: SERVICE_MISSING", ShadowToast.getTextOfLatestToast());
    }
}
