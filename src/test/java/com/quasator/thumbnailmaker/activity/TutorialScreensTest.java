package com.quasator.thumbnailmaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilaren.feedback.FeedbackActivity;
import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.common.MyApplication;
import com.quasator.thumbnailmaker.finish.tutorial.TutorialActivity;
import com.quasator.thumbnailmaker.top.HelpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class TutorialScreensTest {

    private static String nextView(android.app.Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    @Test
    public void policyOpensThePrivacyPolicyAndListsThePermissions() {
        PolicyActivity policy = Robolectric.buildActivity(PolicyActivity.class).setup().get();
        policy.findViewById(R.id.tv_privacy).performClick();
        assertEquals(policy.getString(R.string.policy_privacy_url), nextView(policy));
        policy.findViewById(R.id.tv_permissions).performClick();
        assertEquals(View.VISIBLE, policy.findViewById(R.id.tv_permissions_detail).getVisibility());
    }

    @Test
    public void helpLeadsToTheTutorialsAndFeedback() {
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        help.findViewById(R.id.tv_help_first).performClick();
        ServerTestBase.nextStarted(help, TutorialActivity.class);
        help.findViewById(R.id.tv_help_second).performClick();
        ServerTestBase.nextStarted(help, ChannelTutorialActivity.class);
        help.findViewById(R.id.tv_help_third).performClick();
        ServerTestBase.nextStarted(help, FeedbackActivity.class);
    }

    @Test
    public void youTubeTutorialsLeadToVerifyingTheAccount() {
        YTTutorialActivity tutorial = Robolectric.buildActivity(YTTutorialActivity.class).setup().get();
        tutorial.findViewById(R.id.tv_need_to).performClick();
        ServerTestBase.nextStarted(tutorial, YTAccountTutorialActivity.class);

        YTAccountTutorialActivity account = Robolectric.buildActivity(YTAccountTutorialActivity.class).setup().get();
        account.findViewById(R.id.tv_display).performClick();
        assertEquals(View.VISIBLE, account.findViewById(R.id.ll_steps).getVisibility());
        account.findViewById(R.id.tv_verify).performClick();
        assertEquals(account.getString(R.string.yt_account_verify_url), nextView(account));
        account.findViewById(R.id.tv_watch_video).performClick();
        assertTrue(nextView(account).contains("watch?v="));
        account.findViewById(R.id.tv_cannot_understand).performClick();
        ServerTestBase.nextStarted(account, ChannelTutorialActivity.class);
        account.findViewById(R.id.iv_back).performClick();
        assertTrue(account.isFinishing());
    }

    @Test
    public void channelTutorialShowsTheTopicTapped() {
        ChannelTutorialActivity channel = Robolectric.buildActivity(ChannelTutorialActivity.class).setup().get();
        LinearLayout topics = channel.findViewById(R.id.ll_topics);
        topics.getChildAt(2).performClick();
        assertTrue(topics.getChildAt(2).isSelected());
        View page = channel.helpFragment.getView();
        assertEquals(channel.getString(R.string.channel_help_title3), ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_module2).getVisibility());
    }
}
