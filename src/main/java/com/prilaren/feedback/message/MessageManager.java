package com.prilaren.feedback.message;

import android.content.Context;
import android.net.Uri;

import com.alibaba.fastjson.JSON;
import com.prilaren.feedback.http.HttpError;
import com.prilaren.feedback.http.HttpManager;
import com.prilaren.feedback.message.listener.LoadListener;
import com.prilaren.feedback.message.listener.MessageListener;
import com.prilaren.feedback.message.listener.SendListener;
import com.quasator.thumbnailmaker.network.HostOverride;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The user's conversation with support on the feedback service. Callbacks run on the network
 * thread.
 */
public class MessageManager {

    static final int PAGE_SIZE = 20;
    private static final String KEY_LAST_READ = "last_read_time";
    private static final MessageManager instance = new MessageManager();

    private Context context;
    private boolean checkReplies;
    private String userId;
    private MessageListener listener;
    /** Oldest first: the newest page of the last full load, and what was sent since. */
    private List<Message> messages;

    public static MessageManager getInstance() {
        return instance;
    }

    /**
     * Without it no reply is counted as unread: the feedback screen still works.
     */
    public void init(Context context, boolean checkReplies) {
        this.context = context.getApplicationContext();
        this.checkReplies = checkReplies;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * With checkReplies the listener is told at once how many replies came after the last time
     * the user read the conversation.
     */
    public void registerListener(MessageListener messageListener) {
        listener = messageListener;
        if (checkReplies && context != null) {
            request(0L, PAGE_SIZE, new UnreadCountCallback());
        }
    }

    /**
     * A copy of the messages known from the last full load, or null before one.
     */
    public List<Message> getMessages() {
        return messages == null ? null : new ArrayList<>(messages);
    }

    /**
     * sinceTime 0 loads the newest page and marks it read; any other value loads the page sent
     * before that time.
     */
    public void loadMessages(final long sinceTime, final LoadListener loadListener) {
        // One message more than a page tells whether older ones remain.
        request(sinceTime, PAGE_SIZE + 1, new HttpManager.RequestCallback() {
            @Override
            public void onError(HttpError error, String message) {
                loadListener.onLoaded(true, false, null);
            }

            @Override
            public void onSuccess(String response) {
                List<Message> page;
                try {
                    page = JSON.parseArray(response, Message.class);
                } catch (Exception e) {
                    loadListener.onLoaded(true, false, null);
                    return;
                }
                boolean more = page.size() > PAGE_SIZE;
                if (more) {
                    page.remove(PAGE_SIZE);
                }
                if (sinceTime == 0L) {
                    markRead(page);
                }
                loadListener.onLoaded(false, more, page);
            }
        });
    }

    public void sendMessage(final Message message, final SendListener sendListener) {
        message.setUserId(userId);
        HttpManager.getInstance().post(HostOverride.url(HttpManager.FEEDBACK_URL) + "message/send", JSON.toJSONString(message),
                new HttpManager.RequestCallback() {
                    @Override
                    public void onError(HttpError error, String response) {
                        sendListener.onSent(true);
                    }

                    @Override
                    public void onSuccess(String response) {
                        if (messages != null) {
                            messages.add(message);
                        }
                        sendListener.onSent(false);
                    }
                });
    }

    private void request(long before, int count, HttpManager.RequestCallback callback) {
        HttpManager.getInstance().request(HostOverride.url(HttpManager.FEEDBACK_URL) + "message/list?userId="
                + Uri.encode(userId) + "&before=" + before + "&count=" + count, callback);
    }

    /**
     * Keeps the newest page (given newest first) and clears the unread count.
     */
    private void markRead(List<Message> page) {
        messages = new ArrayList<>(page);
        Collections.reverse(messages);
        if (context != null && page.size() > 0) {
            context.getSharedPreferences("feedback", Context.MODE_PRIVATE).edit()
                    .putLong(KEY_LAST_READ, page.get(0).getSendTime()).apply();
        }
        if (listener != null) {
            listener.onFeedbackAction(0);
        }
    }

    private class UnreadCountCallback implements HttpManager.RequestCallback {
        @Override
        public void onError(HttpError error, String message) {
        }

        @Override
        public void onSuccess(String response) {
            long lastRead = context.getSharedPreferences("feedback", Context.MODE_PRIVATE).getLong(KEY_LAST_READ, 0L);
            int count = 0;
            for (Message message : JSON.parseArray(response, Message.class)) {
                if (!message.fromMe() && message.getSendTime() > lastRead) {
                    count++;
                }
            }
            if (listener != null) {
                listener.onFeedbackAction(count);
            }
        }
    }
}
