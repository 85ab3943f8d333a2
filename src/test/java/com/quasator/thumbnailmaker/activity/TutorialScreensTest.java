/*
 * Clicks through PolicyActivity and the three tutorial screens and checks what each button does:
 * ACTION_VIEW intents whose URLs must match string resources, detail views that become visible,
 * next screens that are started, and finishing on back. No server is involved. The click lock is
 * static, so it is reset before each test.
 */
package com.quasator.thumbnailmaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.common.MyApplication;
import com.quasator.thumbnailmaker.dialog.Debounce;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class TutorialScreensTest {

    /** The screens' buttons ignore a click until the main looper has run after the last one. */
    private static void click(android.app.Activity activity, int id) {
        // Idling after each click lets a test press several buttons on one screen in a row, and
        // makes any launch visible in the shadow straight away.
        activity.findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static String nextView(android.app.Activity activity) {
        // Takes the next launch from the shadow's queue, so each call sees the next one. The
        // launch must be ACTION_VIEW, and its data URI is returned as a string for comparison with
        // a resource.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    @Before
    public void clicksOn() throws Exception {
        Debounce.reset();
    }

    @Test
    public void policyOpensThePrivacyPolicyAndListsThePermissions() {
        PolicyActivity policy = Robolectric.buildActivity(PolicyActivity.class).setup().get();
        click(policy, R.id.tv_privacy);
        // The privacy button opens the URL from policy_privacy_url; the permissions button starts
        // nothing and only reveals the detail text on the same screen.
        assertEquals(policy.getString(R.string.policy_privacy_url), nextView(policy));
        click(policy, R.id.tv_permissions);
        assertEquals(View.VISIBLE, policy.findViewById(R.id.tv_permissions_detail).getVisibility());
    }

    @Test
    public void youTubeTutorialsLeadToVerifyingTheAccount() {
        YTTutorialActivity tutorial = Robolectric.buildActivity(YTTutorialActivity.class).setup().get();
        click(tutorial, R.id.tv_need_to);
        // nextStarted is static in ServerTestBase, so it can be used here without extending it.
        ServerTestBase.nextStarted(tutorial, YTAccountTutorialActivity.class);

        // Robolectric does not run the launch it records, so the account screen is built
        // separately.
        YTAccountTutorialActivity account = Robolectric.buildActivity(YTAccountTutorialActivity.class).setup().get();
        click(account, R.id.tv_display);
        assertEquals(View.VISIBLE, account.findViewById(R.id.ll_steps).getVisibility());
        click(account, R.id.tv_verify);
        assertEquals(account.getString(R.string.yt_account_verify_url), nextView(account));
        click(account, R.id.tv_watch_video);
        // Only the video-link form is checked, not the full URL.
        assertTrue(nextView(account).contains("watch?v="));
        click(account, R.id.tv_cannot_understand);
        ServerTestBase.nextStarted(account, ChannelTutorialActivity.class);
        click(account, R.id.iv_back);
        assertTrue(account.isFinishing());
    }

    @Test
    public void channelTutorialShowsTheTopicTapped() {
        ChannelTutorialActivity channel = Robolectric.buildActivity(ChannelTutorialActivity.class).setup().get();
        LinearLayout topics = channel.findViewById(R.id.ll_topics);
        // The child at index 2 pairs with channel_help_title3; the tap marks it selected and fills
        // the help fragment's page with that topic's title and second module.
        topics.getChildAt(2).performClick();
        assertTrue(topics.getChildAt(2).isSelected());
        View page = channel.helpFragment.getView();
        assertEquals(channel.getString(R.string.channel_help_title3), ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_module2).getVisibility());
    }
}
