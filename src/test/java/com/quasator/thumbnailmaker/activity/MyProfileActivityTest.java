/*
 * Robolectric tests of MyProfileActivity's renaming and YouTube sign-in, which wait through
 * ServerTestBase.waitFor for replies that arrive asynchronously. open resets YouTubeHelper's
 * static context and listeners and signs out. It then grants GET_ACCOUNTS and stores user 1, named
 * Ada, in UserSettings before building the activity, so each test starts signed out as the same
 * user.
 */
package com.quasator.thumbnailmaker.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.quasator.thumbnailmaker.common.MyApplication;
import com.quasator.thumbnailmaker.data.UserSettings;
import com.quasator.thumbnailmaker.youtube.YouTubeHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class MyProfileActivityTest extends ServerTestBase {

    private static MyProfileActivity open() {
        YouTubeHelper.context = RuntimeEnvironment.getApplication();
        // Clearing the static listeners drops those left by earlier tests' activities before a new
        // one registers.
        YouTubeHelper.listeners.clear();
        YouTubeHelper.getInstance().signOut();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.GET_ACCOUNTS);
        UserSettings.getInstance().setUserId(1);
        UserSettings.getInstance().setUserName("Ada");
        return Robolectric.buildActivity(MyProfileActivity.class).setup().get();
    }

    /**
     * The text changes while the field has focus, and then the focus leaves it, the way a user
     * edits a name and moves on.
     */
    private static void rename(MyProfileActivity profile, String name) {
        profile.mEtName.requestFocus();
        profile.mEtName.setText(name);
        profile.mEtName.clearFocus();
    }

    @Test
    public void aNewNameIsKeptOnceTheServerTakesIt() throws Exception {
        MyProfileActivity profile = open();
        // The resource count is filled in by the profile's first load; waiting for it keeps the
        // rename from racing that load.
        waitFor(() -> profile.mTvResourceCount.getText().length() > 0);
        rename(profile, "Adele");
        // The new name is only kept in UserSettings once accepted, so the test waits for it there
        // before checking the toast.
        waitFor(() -> "Adele".equals(UserSettings.getInstance().getUserName()));
        assertEquals("Modified successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aNameTakenByAnotherUserIsRefusedAndTheOldOneShown() throws Exception {
        MyProfileActivity profile = open();
        waitFor(() -> profile.mTvResourceCount.getText().length() > 0);
        String before = UserSettings.getInstance().getUserName();
        // "Ben" is a name the server reports as taken. Both the stored name and the field must
        // return to what they were before.
        rename(profile, "Ben");
        waitFor(() -> "User name already exists.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, UserSettings.getInstance().getUserName());
        assertEquals(before, profile.mEtName.getText().toString());
    }

    @Test
    public void signingInShowsTheAccountsChannelAndSigningOutOffersTheSignInAgain() throws Exception {
        MyProfileActivity profile = open();
        profile.mTvSignIn.performClick();
        // Sign-in starts an account chooser for a result. Answering it with an account name signs
        // in, and that account's channel name appears in mTvChannels.
        Intent chooser = shadowOf(profile).getNextStartedActivityForResult().intent;
        shadowOf(profile).receiveResult(chooser, Activity.RESULT_OK, new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, "ada@example.com"));
        waitFor(() -> "Ada Plays".equals(profile.mTvChannels.getText().toString()));
        assertEquals(View.VISIBLE, profile.mTvSignOut.getVisibility());

        // Signing out swaps the buttons back: sign-in shown, sign-out gone.
        profile.mTvSignOut.performClick();
        waitFor(() -> profile.mTvSignIn.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, profile.mTvSignOut.getVisibility());
    }
}
