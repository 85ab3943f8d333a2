/*
 * Clicks each of the three help entries and checks the screen it opens: the tutorial, the channel
 * tutorial and feedback. Debounce is reset before each test so click state left by an earlier test
 * cannot swallow these clicks.
 */
package com.quasator.thumbnailmaker.top;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.prilaren.feedback.FeedbackActivity;
import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.activity.ChannelTutorialActivity;
import com.quasator.thumbnailmaker.common.MyApplication;
import com.quasator.thumbnailmaker.dialog.Debounce;
import com.quasator.thumbnailmaker.finish.tutorial.TutorialActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class HelpActivityTest {

    private static void assertOpens(HelpActivity help, int button, Class<?> screen) {
        help.findViewById(button).performClick();
        // getNextStartedActivity takes the oldest unread started intent, so successive calls pair
        // with the clicks in order; a click that starts nothing makes it null and the test fails.
        assertEquals(screen.getName(), shadowOf(help).getNextStartedActivity().getComponent().getClassName());
    }

    @Before
    public void clicksOn() throws Exception {
        Debounce.reset();
    }

    @Test
    public void helpLeadsToTheTutorialsAndFeedback() {
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        assertOpens(help, R.id.tv_help_first, TutorialActivity.class);
        assertOpens(help, R.id.tv_help_second, ChannelTutorialActivity.class);
        assertOpens(help, R.id.tv_help_third, FeedbackActivity.class);
    }
}
