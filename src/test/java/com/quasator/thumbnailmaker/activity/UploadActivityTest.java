/*
 * Drives UploadActivity from a picked picture, through naming the user, to an upload against the
 * ServerTestBase server. The address is switched to a dead one at chosen moments to force network
 * failures. openWithTags writes a small PNG, starts the activity with its path, waits for the
 * upload tags and selects the first. The saved name, the address and the click lock are reset both
 * before and after each test, since all three outlive it. Dialogs are reached through
 * ShadowDialog.getLatestDialog, and dialog buttons are clicked with a 400 ms idle.
 */
package com.quasator.thumbnailmaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.common.MyApplication;
import com.quasator.thumbnailmaker.data.AppPreferences;
import com.quasator.thumbnailmaker.data.UserSettings;
import com.quasator.thumbnailmaker.dialog.Debounce;
import com.quasator.thumbnailmaker.dialog.EditNameDialog;
import com.quasator.thumbnailmaker.dialog.TipDialog;
import com.quasator.thumbnailmaker.dialog.UploadFailedDialog;
import com.quasator.thumbnailmaker.network.HostOverride;
import com.quasator.thumbnailmaker.util.BitmapUtil;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class UploadActivityTest extends ServerTestBase {

    /** The name the user chose is kept in AppPreferences, whose static instance outlives a test. */
    @Before
    @After
    public void resetStaticState() throws Exception {
        // Removing both keys makes hasEditedName read false again, and commit writes them at once.
        AppPreferences.editor.remove("has_edit_name").remove("user_name").commit();
        // Tests move the address to a dead one; resetting it here also covers a test that stopped
        // before moving it back.
        System.setProperty(HostOverride.PROPERTY, server.baseUrl());
        Debounce.reset();
    }

    private static UploadActivity openWithTags() throws InterruptedException {
        String picture = MyApplication.getContext().getCacheDir() + "/u.png";
        // A blank 20 by 10 bitmap is enough, since nothing checks the picture's content.
        BitmapUtil.writeBitmapAsPng(Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888), picture);
        // This is set before the activity is built, because setup() runs onCreate at once.
        UserSettings.getInstance().setUserId(1);
        UploadActivity activity = Robolectric.buildActivity(UploadActivity.class,
                new Intent().putExtra("pic_path", picture)).setup().get();
        ViewGroup tags = activity.findViewById(R.id.ll_upload_tags);
        waitFor(() -> tags.getChildCount() > 0);
        // Selects the first loaded tag so the upload carries a tag.
        tags.getChildAt(0).performClick();
        return activity;
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        // idleFor advances the main looper clock by 400 ms, so work posted with a delay up to then
        // has also run before the test goes on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    private static void confirmName(String name) {
        // Fails at once if the name dialog is not the latest dialog, and otherwise types the name
        // and taps OK.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof EditNameDialog);
        ((EditText) dialog.findViewById(R.id.et_name)).setText(name);
        click(dialog, R.id.btn_ok);
    }

    @Test
    public void aTakenNameKeepsTheDialogAndAnAcceptedNameUploadsWithTagsAndPayItem() throws Exception {
        UploadActivity activity = openWithTags();
        // Ticking the pay box is what later shows up as the pay info "all_templates_2" on the
        // uploaded thumbnail.
        activity.findViewById(R.id.cb_upload_pay).performClick();
        activity.findViewById(R.id.tv_upload_submit).performClick();
        // No name has been saved, so submitting opened the name dialog. The address is switched
        // only now, so the name check fails with the network_error toast and the spinner hidden.
        System.setProperty(HostOverride.PROPERTY, "http://127.0.0.1:1");
        confirmName("Ben");
        waitFor(() -> activity.getString(R.string.network_error).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, activity.findViewById(R.id.pb_upload_loading).getVisibility());
        System.setProperty(HostOverride.PROPERTY, server.baseUrl());
        // With the server back, it rejects "Ben" as taken: the dialog stays open, no name is
        // stored and nothing is uploaded.
        confirmName("Ben");
        waitFor(() -> "User name already exists.".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(ShadowDialog.getLatestDialog() instanceof EditNameDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(UserSettings.getInstance().hasEditedName());
        assertNull(activity.thumbnailView.getImageUrl());

        // "Painter" is accepted, so the name is stored and the upload runs; btn_no on the tip
        // dialog then finishes the activity. The thumbnail URL comes from the server's address.
        confirmName("Painter");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof TipDialog);
        assertTrue(UserSettings.getInstance().hasEditedName());
        click(ShadowDialog.getLatestDialog(), R.id.btn_no);
        waitFor(activity::isFinishing);
        assertEquals("Painter", activity.userName);
        assertTrue(activity.thumbnailView.getImageUrl().startsWith(server.baseUrl()));
        assertEquals("all_templates_2", activity.thumbnailView.getPayInfo());
    }

    @Test
    public void aFailedUploadOffersRetry() throws Exception {
        // A saved name skips the name dialog, so submit leads straight to the dialog answered with
        // btn_no.
        UserSettings.getInstance().setHasEditName(true);
        UploadActivity activity = openWithTags();
        System.setProperty(HostOverride.PROPERTY, "http://127.0.0.1:1");
        activity.findViewById(R.id.tv_upload_submit).performClick();
        click(ShadowDialog.getLatestDialog(), R.id.btn_no);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof UploadFailedDialog);

        // The address is restored before try again, so the retried upload succeeds and the
        // activity finishes.
        System.setProperty(HostOverride.PROPERTY, server.baseUrl());
        click(ShadowDialog.getLatestDialog(), R.id.btn_try_again);
        waitFor(activity::isFinishing);
    }
}
