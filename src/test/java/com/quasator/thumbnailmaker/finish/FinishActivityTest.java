/*
 * Drives FinishActivity from the editor onward. openFromEditor puts a red picture into the editor,
 * presses done, builds the FinishActivity it started and waits until loading ends and the first
 * dialog shows. The tests then use the action list by position, tap the watermark, publish to the
 * test server, fail and retry an upload, and answer the star rating. resetStaticState runs before
 * and after each test because preferences, DataHolder's folders and FileProvider's roots are
 * static and outlive a test, and it points HostOverride.PROPERTY at the test server.
 */
package com.quasator.thumbnailmaker.finish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.ThumbnailMakerActivity;
import com.quasator.thumbnailmaker.activity.ProActivity;
import com.quasator.thumbnailmaker.activity.ServerTestBase;
import com.quasator.thumbnailmaker.activity.UploadActivity;
import com.quasator.thumbnailmaker.common.BillingItem;
import com.quasator.thumbnailmaker.common.DataHolder;
import com.quasator.thumbnailmaker.common.MyApplication;
import com.quasator.thumbnailmaker.data.AppPreferences;
import com.quasator.thumbnailmaker.dialog.Debounce;
import com.quasator.thumbnailmaker.dialog.NoQuotaDialog;
import com.quasator.thumbnailmaker.dialog.RatePositiveDialog;
import com.quasator.thumbnailmaker.dialog.UploadFailedDialog;
import com.quasator.thumbnailmaker.dialog.UploadSucceededDialog;
import com.quasator.thumbnailmaker.network.HostOverride;
import com.quasator.thumbnailmaker.util.BitmapUtil;
import com.quasator.thumbnailmaker.video.MyVideosActivity;

import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class FinishActivityTest extends ServerTestBase {

    /**
     * The JVM's static state: the save count (it decides the rate dialog) lives in AppPreferences,
     * DataHolder keeps the picture folders of the first test that loaded it, and FileProvider the
     * roots it read first. On a device the pictures lie in the external storage, the share's root,
     * so that root is set to hold DataHolder's folders, and FileProvider forgets it afterwards.
     */
    @Before
    @After
    public void resetStaticState() throws Exception {
        // With the save count cleared, each test's first save counts from zero, so the rate dialog
        // comes up the same way every time.
        AppPreferences.editor.remove("save_count").commit();
        // Also undoes the unreachable address set in aFailedUploadOffersRetryAndHomeWaitsForIt.
        System.setProperty(HostOverride.PROPERTY, server.baseUrl());
        Debounce.reset();
        // sCache is FileProvider's private static map of parsed roots; clearing it makes the next
        // share read the roots again under the storage folder set below.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // Three getParent calls climb from thumbnailDir to the folder used as external storage;
        // for example root/a/b/c becomes root, so the pictures lie under the share root.
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(DataHolder.thumbnailDir).getParent().getParent().getParent());
    }

    private static void idle(int millis) {
        // Moves the main looper's clock forward by millis and runs everything due in that time,
        // including delayed posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The editor's "done" opens this screen; it saves the picture before anything else. */
    private static FinishActivity openFromEditor() throws InterruptedException {
        // The editor is built with type_ordinal 0 in its intent.
        ThumbnailMakerActivity editor = Robolectric.buildActivity(ThumbnailMakerActivity.class,
                new Intent().putExtra("type_ordinal", 0)).setup().get();
        // Gives the editor 200 ms of looper time for its delayed start-up work before a region is
        // filled.
        idle(200);
        // A 40x30 red PNG in the cache folder becomes the picture of region 0.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        String photo = editor.getCacheDir() + "/p.png";
        BitmapUtil.writeBitmapAsPng(bitmap, photo);
        editor.getPaintBoard().setRegionImage(0, photo);
        editor.clickDone();
        // Robolectric records the intent clickDone started without starting it, so the screen is
        // built from that same intent and gets its extras, pic_path among them.
        FinishActivity activity = Robolectric.buildActivity(FinishActivity.class,
                shadowOf(editor).getNextStartedActivity()).setup().get();
        View loading = activity.findViewById(R.id.pb_finish_loading);
        // The dialog that shows first is the rating dialog, which the star tests use straight
        // away.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && loading.getVisibility() == View.GONE);
        return activity;
    }

    /**
     * Positions used in these tests: 0 share, 1 my videos, 2 publish, 3 upload page, 4 home.
     */
    private static void clickAction(FinishActivity activity, int position) {
        RecyclerView actions = activity.findViewById(R.id.rv_finish_actions);
        // Robolectric runs no layout pass here, and a RecyclerView creates its item views during
        // layout, so the list is measured and laid out by hand on a 1000x2000 area before a holder
        // is looked up.
        actions.measure(0, 0);
        actions.layout(0, 0, 1000, 2000);
        actions.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        // Gives delayed work posted by the click up to 600 ms of looper time, so its effects are
        // there when the caller checks.
        idle(600);
    }

    @Test
    public void savesWithTheWatermarkAndShares() throws Exception {
        FinishActivity activity = openFromEditor();
        // Unpaid: the watermark shows, and is drawn into the saved picture's corner.
        assertEquals(View.VISIBLE, activity.mRlWatermark.getVisibility());
        // The saved picture is read back from the path FinishActivity received; a positive width
        // shows the file holds a decodable image.
        Bitmap saved = BitmapUtil.loadBitmap(activity.getIntent().getStringExtra("pic_path"));
        assertTrue(saved.getWidth() > 0);
        activity.findViewById(R.id.iv_watermark).performClick();
        Intent buy = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals(BillingItem.REMOVE_WATERMARK_2.getSKU(), buy.getStringExtra("sku"));
        // Coming back without a purchase, onResume keeps the watermark showing, because
        // REMOVE_WATERMARK_2 is still locked.
        activity.onResume();
        assertEquals(View.VISIBLE, activity.mRlWatermark.getVisibility());

        // The rating dialog from arrival is dismissed before the actions are used.
        ShadowDialog.getLatestDialog().dismiss();
        clickAction(activity, 0);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent, which is sent as a PNG.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", share.getType());

        clickAction(activity, 1);
        Intent videos = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyVideosActivity.class.getName(), videos.getComponent().getClassName());
        // My videos gets the same picture path the screen received.
        assertEquals(activity.getIntent().getStringExtra("pic_path"), videos.getStringExtra("pic_path"));

        clickAction(activity, 3);
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(UploadActivity.class.getName(), page.getComponent().getClassName());
        // The upload page gets that same path too.
        assertEquals(videos.getStringExtra("pic_path"), page.getStringExtra("pic_path"));
    }

    @Test
    public void publishesTheDesignAndItShowsInTheCommunityList() throws Exception {
        FinishActivity activity = openFromEditor();
        ShadowDialog.getLatestDialog().dismiss();
        // Publishing asks first; the OK of that dialog starts the upload.
        clickAction(activity, 2);
        click(ShadowDialog.getLatestDialog(), R.id.btn_ok);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof UploadSucceededDialog);
        // After the upload, uploadInfo holds the published image address and a pack address ending
        // in .zip.
        String imageUrl = activity.uploadInfo.getImageUrl();
        assertTrue(activity.uploadInfo.getPackUrl().endsWith(".zip"));
        // Asks the test server's resource list directly; the published image address must appear
        // in it.
        String list = new OkHttpClient().newCall(new Request.Builder()
                .url(server.baseUrl() + "/" + StandInServer.API_HOST + "/resource/getList")
                .post(RequestBody.create(MediaType.get("application/json"), "{}")).build()).execute().body().string();
        // The list text doubles as the failure message, so a failing check shows what came back.
        assertTrue(list, list.contains(imageUrl));

        // Closing the success dialog marks the upload done but leaves the activity open, unlike
        // the home path in the next test.
        click(ShadowDialog.getLatestDialog(), R.id.btn_ok);
        assertTrue(activity.uploadDone);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aFailedUploadOffersRetryAndHomeWaitsForIt() throws Exception {
        FinishActivity activity = openFromEditor();
        ShadowDialog.getLatestDialog().dismiss();
        // No test server listens at this address, so the upload ends in the failure dialog.
        System.setProperty(HostOverride.PROPERTY, "http://127.0.0.1:1");
        activity.startUpload();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof UploadFailedDialog);
        // Restored straight away, so the retry reaches the server.
        System.setProperty(HostOverride.PROPERTY, server.baseUrl());

        // No idling here: the upload's end waits on the main looper, so home finds it going.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_try_again).performClick();
        // Home while the retried upload is under way asks first, and yes does not finish the
        // activity yet.
        clickAction(activity, 4);
        click(ShadowDialog.getLatestDialog(), R.id.btn_yes);
        assertFalse(activity.isFinishing());
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof UploadSucceededDialog);
        click(ShadowDialog.getLatestDialog(), R.id.btn_ok);
        // Home finishes only once the retried upload has succeeded and its dialog is closed, with
        // result code 100.
        assertTrue(activity.isFinishing());
        assertEquals(100, shadowOf(activity).getResultCode());
    }

    @Test
    public void aResourceTheServerRefusesOffersRetry() throws Exception {
        FinishActivity activity = openFromEditor();
        ShadowDialog.getLatestDialog().dismiss();
        // No picture address yet: the server answers the resource with a refusal.
        activity.onPackUploaded();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof UploadFailedDialog);
    }

    @Test
    public void ofTwoQuickStarsOnlyTheLastCounts() throws Exception {
        openFromEditor();
        Dialog rate = ShadowDialog.getLatestDialog();
        // The second star is tapped without idling, and the fifth star's click then gets the 600
        // ms.
        rate.findViewById(R.id.iv_star2).performClick();
        click(rate, R.id.iv_star5);
        // Only the five-star outcome appears: RatePositiveDialog rather than the low-rating
        // NoQuotaDialog.
        assertTrue(ShadowDialog.getLatestDialog() instanceof RatePositiveDialog);
        // Goes over every dialog shown during the test, not only the latest one.
        for (Dialog shown : ShadowDialog.getShownDialogs()) assertFalse(shown instanceof NoQuotaDialog);
    }

    @Test
    public void ratingHighOpensTheStorePageAndLowTheNotice() throws Exception {
        FinishActivity activity = openFromEditor();
        Dialog rate = ShadowDialog.getLatestDialog();
        click(rate, R.id.iv_star5);
        Dialog positive = ShadowDialog.getLatestDialog();
        assertTrue(positive instanceof RatePositiveDialog);
        click(positive, R.id.tv_ok);
        // Five stars followed by OK opens the store page for the app's package.
        assertEquals("market://details?id=" + activity.getPackageName(),
                shadowOf(activity).getNextStartedActivity().getDataString());

        // Reopens the rating directly, without another save.
        activity.showRateDialog();
        // Two stars bring up NoQuotaDialog instead of the store page.
        click(ShadowDialog.getLatestDialog(), R.id.iv_star2);
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice instanceof NoQuotaDialog);
        click(notice, R.id.btn_ok);
        // The notice closes on its OK button.
        assertFalse(notice.isShowing());
    }
}
