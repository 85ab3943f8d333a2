/*
 * Checks the unread count that MessageManager reports to its listeners. A reply with senderId 1 is
 * posted for user "reader" straight to the server's send endpoint, bypassing the manager; a
 * listener registered afterwards must get 1. Loading the conversation must then report 0 to that
 * listener, and a listener registered later must also get 0. Each poll waits up to 10 seconds and
 * returns null if nothing arrived, which fails the test with a NullPointerException when it is
 * cast to int.
 */
package com.prilaren.feedback.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.init.SdkInitializer;

import com.quasator.thumbnailmaker.activity.ServerTestBase;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MessageManagerTest extends ServerTestBase {

    @Test
    public void repliesAreUnreadUntilTheConversationIsLoaded() throws Exception {
        SdkInitializer.init(RuntimeEnvironment.getApplication());
        MessageManager manager = MessageManager.getInstance();
        manager.setUserId("reader");
        new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "/feedback.server.example/message/send")
                .post(RequestBody.create(MediaType.get("application/json"),
                        "{\"userId\":\"reader\",\"senderId\":1,\"sendTime\":5000,\"msgContent\":\"We fixed it\"}")).build())
                .execute().close();

        LinkedBlockingQueue<Integer> counts = new LinkedBlockingQueue<>();
        // The count arrives through the listener after registration, so it is read from a queue
        // that the listener fills.
        manager.registerListener(counts::add);
        assertEquals(1, (int) counts.poll(10, TimeUnit.SECONDS));

        LinkedBlockingQueue<Boolean> loaded = new LinkedBlockingQueue<>();
        // Loading from 0 should return just the one reply, with no error.
        manager.loadMessages(0L, (hasError, skipGreeting, messages) -> loaded.add(!hasError && messages.size() == 1));
        assertTrue(loaded.poll(10, TimeUnit.SECONDS));
        assertEquals(0, (int) counts.poll(10, TimeUnit.SECONDS));
        manager.registerListener(counts::add);
        assertEquals(0, (int) counts.poll(10, TimeUnit.SECONDS));
    }
}
