/*
 * Drives the feedback screen under Robolectric against the local server that ServerTestBase
 * provides. Each test gets its own user id and an emptied MessageManager cache, seeds messages
 * through MessageManager.sendMessage, then opens FeedbackActivity as the app does:
 * FeedbackManager.openFeedback starts it from a plain activity, and the test builds the activity
 * from the intent that call fired. Since the list fills after setup, every test first waits until
 * a seeded text shows in activity.messages, then checks the list, the adapter, the input box and
 * what the server has stored.
 */
package com.prilaren.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import app.init.SdkInitializer;
import app.init.event.TipEvent;

import com.prilaren.feedback.message.Message;
import com.prilaren.feedback.message.MessageAdapter;
import com.prilaren.feedback.message.MessageManager;
import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.activity.ServerTestBase;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest extends ServerTestBase {

    /**
     * Set on FeedbackManager and used in the direct server query, so messages seeded by one test
     * never appear in another test's conversation.
     */
    private String userId;

    /** The app's start, then a user of each test's own, with none of an earlier user's messages kept. */
    @Before
    public void start() throws Exception {
        SdkInitializer.init(RuntimeEnvironment.getApplication());
        userId = "user-" + System.nanoTime();
        FeedbackManager.getInstance().setUserId(userId);
        // The manager is a singleton, so its private messages field would still hold the previous
        // test user's conversation; reflection is needed because the field is not accessible, and
        // null empties it.
        Field kept = MessageManager.class.getDeclaredField("messages");
        kept.setAccessible(true);
        kept.set(MessageManager.getInstance(), null);
    }

    /** A message of the user's, already on the server. */
    private static void send(String text, long time) throws InterruptedException {
        Message message = new Message();
        message.setMsgContent(text);
        message.setSendTime(time);
        // The latch is released by the callback whatever its argument, so the assert only proves
        // that sendMessage answered within 10 seconds.
        CountDownLatch sent = new CountDownLatch(1);
        MessageManager.getInstance().sendMessage(message, failed -> sent.countDown());
        assertTrue(sent.await(10, TimeUnit.SECONDS));
    }

    private static FeedbackActivity open(boolean showTip) {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        FeedbackManager.getInstance().openFeedback(home, showTip);
        // The activity is built from the exact intent openFeedback started, so it gets the same
        // extras, including the showTip choice that decides whether tv_yt_tip is shown.
        return Robolectric.buildActivity(FeedbackActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    private static boolean has(FeedbackActivity activity, String text) {
        for (Message message : activity.messages) {
            // Content must match exactly, which is why the send test looks for the trimmed text.
            if (text.equals(message.getMsgContent())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void opensWithTheGreetingAndTheUsersMessages() throws Exception {
        send("first words", 5000L);
        FeedbackActivity activity = open(false);
        // The conversation arrives after setup, so the checks wait for the seeded text before
        // counting.
        waitFor(() -> has(activity, "first words"));
        // greeting, the message, and the canned reply to a last message of the user's
        assertEquals(3, activity.messages.size());
        assertTrue(activity.messages.get(0).getMsgContent().contains(activity.getString(R.string.app_name)));
        assertEquals(activity.getString(R.string.default_reply), activity.messages.get(2).getMsgContent());
        assertEquals(3, activity.recyclerView.getAdapter().getItemCount());
        // Opened with showTip false, the tip view stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_yt_tip).getVisibility());
    }

    @Test
    public void aSentMessageReachesTheServerAndGetsTheReply() throws Exception {
        send("earlier", 5000L);
        FeedbackActivity activity = open(false);
        waitFor(() -> has(activity, "earlier"));
        // The leading and trailing spaces are expected to be stripped before sending, since has()
        // matches only the trimmed text, and the box must be empty afterwards.
        activity.inputView.setText("  the font list is empty  ");
        activity.onSendBtnClick(activity.sendButton);
        waitFor(() -> has(activity, "the font list is empty"));
        assertEquals("", activity.inputView.getText().toString());
        // The canned reply is expected within 600 ms of main-looper time after the send, so the
        // looper is advanced that far before reading the last message.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(activity.getString(R.string.default_reply), activity.messages.get(activity.messages.size() - 1).getMsgContent());

        // Asks the server directly for the user's newest message (before=0, count=1), proving the
        // text reached the server and not only the local list.
        String list = new OkHttpClient().newCall(new Request.Builder()
                .url(server.baseUrl() + "/feedback.server.example/message/list?userId=" + userId + "&before=0&count=1").build())
                .execute().body().string();
        assertTrue(list, list.contains("the font list is empty"));
    }

    @Test
    public void aPickedImageShowsInABubble() throws Exception {
        send("earlier", 5000L);
        FeedbackActivity activity = open(false);
        waitFor(() -> has(activity, "earlier"));
        File picked = new File(activity.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        activity.onAddMediaClick(activity.addMediaButton);
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        // The image message is second to last, with the canned reply after it.
        int index = activity.messages.size() - 2;
        String extend = activity.messages.get(index).getExtend();
        // The picked image is 300 by 200 pixels, so its width-to-height ratio of 1.5 is what the
        // extend string must end with.
        assertTrue(extend, extend.startsWith("[\"image\"") && extend.endsWith(",1.5]"));
        // A holder is created and bound by hand for that one row, without laying out the
        // RecyclerView.
        MessageAdapter.MessageHolder holder = activity.adapter.createViewHolder(activity.recyclerView, activity.adapter.getItemViewType(index));
        activity.adapter.bindViewHolder(holder, index);
        BubbleMaskFrame frame = holder.itemView.findViewById(R.id.bubble_msg_image);
        assertEquals(View.VISIBLE, frame.getVisibility());
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.tv_msg_content).getVisibility());
        // Height comes from width by the same ratio: a frameWidth of 300 would give a frameHeight
        // of 200.
        assertEquals((int) (frame.frameWidth / 1.5), frame.frameHeight);
    }

    @Test
    public void pullingLoadsTheOlderPageUnderTheGreeting() throws Exception {
        for (int i = 1; i <= 25; i++) {
            // Send times 10000 apart put message 1 first and message 25 last in time.
            send("message " + i, i * 10000L);
        }
        FeedbackActivity activity = open(false);
        waitFor(() -> has(activity, "message 25"));
        // the newest 20, no greeting yet, and the canned reply
        assertEquals(21, activity.messages.size());
        // The first page holds the newest 20 of 25, that is messages 6 to 25, leaving messages 1
        // to 5 for the next page.
        assertEquals("message 6", activity.messages.get(0).getMsgContent());

        // onRefresh is what a pull on the list fires; here it is called directly.
        new RefreshListener(activity).onRefresh();
        waitFor(() -> has(activity, "message 1"));
        // The 21 rows, plus 5 older messages, plus the greeting that now heads the list, make 27:
        // greeting at 0, message 1 at 1, and message 6 moved back to 6.
        assertEquals(27, activity.messages.size());
        assertTrue(activity.messages.get(0).getMsgContent().contains(activity.getString(R.string.app_name)));
        assertEquals("message 1", activity.messages.get(1).getMsgContent());
        assertEquals("message 6", activity.messages.get(6).getMsgContent());
    }

    @Test
    public void theYouTubeTipPostsItsEvent() {
        // Clears any sticky TipEvent left by an earlier test, so a non-null event afterwards can
        // only come from this click.
        EventBus.getDefault().removeStickyEvent(TipEvent.class);
        FeedbackActivity activity = open(true);
        View tip = activity.findViewById(R.id.tv_yt_tip);
        assertEquals(View.VISIBLE, tip.getVisibility());
        tip.performClick();
        assertNotNull(EventBus.getDefault().getStickyEvent(TipEvent.class));
    }
}
