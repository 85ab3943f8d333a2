/*
 * Drives MyVideosActivity against the local server from YouTubeTestBase: sign-in through the
 * account chooser, listing, search, pull-to-refresh, paging, delete, and setting a video's
 * thumbnail through EditThumbnailActivity. signedInList is the common entry: it builds the
 * activity, answers the chooser it starts with an account name, and waits until the list holds the
 * expected count. list measures and lays out the RecyclerView on every call, so rows loaded since
 * the last call exist as children. Loads finish later, so assertions follow a waitFor on the state
 * they need.
 */
package com.quasator.thumbnailmaker.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.common.MyApplication;
import com.quasator.thumbnailmaker.dialog.Debounce;
import com.quasator.thumbnailmaker.network.HostOverride;
import com.quasator.thumbnailmaker.youtube.YouTubeTestBase;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class MyVideosActivityTest extends YouTubeTestBase {

    @Before
    public void setUp() throws Exception {
        Debounce.reset();
    }

    private static RecyclerView list(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.rv_my_videos);
        // Laid out again on each call so rows added by a finished load become children; child
        // index equals position while nothing is scrolled.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** Waits until the list's request is answered: the spinner or the progress dialog goes. */
    private static void waitForLoad(MyVideosActivity activity) throws InterruptedException {
        SwipeRefreshLayout refresh = activity.findViewById(R.id.srl_my_videos);
        // Taken once before waiting: a load that shows no dialog is judged by the spinner alone.
        Dialog progress = ShadowDialog.getLatestDialog();
        waitFor(() -> !refresh.isRefreshing() && (progress == null || !progress.isShowing()));
    }

    private static String title(RecyclerView list, int position) {
        return ((TextView) list.getChildAt(position).findViewById(R.id.tv_video_title)).getText().toString();
    }

    private MyVideosActivity signedInList(Intent intent) throws Exception {
        // Three is the number of videos the account has in the server's data.
        return signedInList(intent, 3);
    }

    /** Signed in through the account chooser, the list shows the account's videos. */
    private MyVideosActivity signedInList(Intent intent, int count) throws Exception {
        ActivityController<MyVideosActivity> controller = Robolectric.buildActivity(MyVideosActivity.class, intent).setup();
        MyVideosActivity activity = controller.get();
        // The activity starts the account chooser for a result as soon as it is created; answering
        // RESULT_OK with an account name signs in.
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, "ada@example.com"));
        waitFor(() -> list(activity).getAdapter().getItemCount() == count);
        return activity;
    }

    @Test
    public void listsSearchesAndClosesTheSearch() throws Exception {
        MyVideosActivity activity = signedInList(new Intent());
        assertEquals("Speedrun part 1", title(list(activity), 0));

        SearchView search = activity.findViewById(R.id.sv_my_videos);
        // Passing true submits the query, so the search runs and the list narrows to the one
        // matching video.
        search.setQuery("cooking", true);
        waitFor(() -> list(activity).getAdapter().getItemCount() == 1);
        assertEquals("Cooking with Ada", title(list(activity), 0));

        activity.closeSearch();
        waitFor(() -> list(activity).getAdapter().getItemCount() == 3);
    }

    @Test
    public void pullToRefreshLoadsAgainAndARowOpensTheVideo() throws Exception {
        MyVideosActivity activity = signedInList(new Intent());
        SwipeRefreshLayout refresh = activity.findViewById(R.id.srl_my_videos);
        // Set on before the refresh so waitForLoad has a spinner to watch; otherwise its condition
        // could already hold before the request starts.
        refresh.setRefreshing(true);
        activity.refreshVideos();
        waitForLoad(activity);
        assertEquals(3, list(activity).getAdapter().getItemCount());

        list(activity).getChildAt(1).performClick();
        // Row 1 is the second video, and its row opens that video's watch page.
        assertEquals("https://www.youtube.com/watch?v=vid00000002", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    /** The account has 12 videos: the end of the first page of 10 brings the rest under it. */
    @Test
    public void theEndOfTheListBringsTheNextPage() throws Exception {
        File data = Files.createTempDirectory("standin").toFile();
        for (String name : new String[] {"api.json", "unsplash.json"}) {
            // api.json and unsplash.json are copied as they are; only youtube.json is rewritten
            // below.
            Files.copy(Paths.get("stubs/server-data", name), new File(data, name).toPath());
        }
        JSONObject youtube = JSON.parseObject(new String(Files.readAllBytes(Paths.get("stubs/server-data/youtube.json")), StandardCharsets.UTF_8));
        JSONArray videos = youtube.getJSONArray("videos");
        for (int i = 4; i <= 12; i++) {
            // Each new video is a copy of the first with a new id and title, for example i = 4
            // gives "vid10000004" and "Part 4", making 3 + 9 = 12 videos.
            videos.add(((JSONObject) videos.getJSONObject(0).clone()).fluentPut("id", "vid1000000" + i).fluentPut("title", "Part " + i));
        }
        Files.write(new File(data, "youtube.json").toPath(), youtube.toJSONString().getBytes(StandardCharsets.UTF_8));
        // The server is restarted to read the new folder; the property is cleared once it has
        // started so later servers read the usual data.
        server.stop();
        System.setProperty("standin.data", data.getPath());
        server = StandInServer.start(0);
        System.clearProperty("standin.data");
        // Port 0 lets the system choose a free port, so the base URL changes and the app must be
        // pointed at the new one.
        System.setProperty(HostOverride.PROPERTY, server.baseUrl());

        // Waiting for 12 rows means the page after the first has been loaded and appended.
        MyVideosActivity activity = signedInList(new Intent(), 12);
        List<VideoInfoBean> shown = ((MyVideosActivity.VideoAdapter) list(activity).getAdapter()).videos;
        assertEquals("Speedrun part 1", shown.get(0).getTitle());
        assertEquals("Part 12", shown.get(11).getTitle());
    }

    @Test
    public void deleteAsksThenRemovesTheVideo() throws Exception {
        MyVideosActivity activity = signedInList(new Intent());
        list(activity).getChildAt(0).findViewById(R.id.iv_video_delete).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The delete runs only after the confirming button, and the first row then moves to the
        // second video.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> list(activity).getAdapter().getItemCount() == 2);
        assertEquals("Speedrun part 2", title(list(activity), 0));
        assertEquals(activity.getString(R.string.my_videos_deleted), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void chooserCancelledClosesTheList() {
        MyVideosActivity activity = Robolectric.buildActivity(MyVideosActivity.class).setup().get();
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        // A cancelled chooser returns no data; without an account the list closes.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_CANCELED, null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exportedPictureBecomesTheVideoThumbnail() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "export.png");
        // A real PNG is written so the edit screen has a picture to upload.
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MyVideosActivity videos = signedInList(new Intent().putExtra("pic_path", picture.getPath()));
        // Row 2 is the third video; its edit button starts the edit screen with that video's id.
        list(videos).getChildAt(2).findViewById(R.id.iv_video_edit).performClick();
        Intent edit = shadowOf(videos).getNextStartedActivity();
        assertEquals("vid00000003", edit.getStringExtra("video_id"));

        EditThumbnailActivity activity = Robolectric.buildActivity(EditThumbnailActivity.class, edit).setup().get();
        activity.findViewById(R.id.btn_edit_thumbnail_set).performClick();
        // The upload finishes later, so the test waits for the edit screen to close before reading
        // its result.
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        // The list now shows the uploaded picture as the video's thumbnail.
        videos.reloadVideos();
        waitForLoad(videos);
        VideoInfoBean video = ((MyVideosActivity.VideoAdapter) list(videos).getAdapter()).videos.get(2);
        // The URL is passed as the failure message so a wrong one is shown when the check fails.
        assertTrue(video.getThumbnailUrl(), video.getThumbnailUrl().startsWith(server.baseUrl() + "/i.ytimg.com/vi/vid00000003/1"));
    }
}
