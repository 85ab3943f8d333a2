package com.prilaren.feedback.message.listener;

import com.prilaren.feedback.message.Message;

import java.util.List;

/**
 * The result of MessageManager.loadMessages, on any thread. The messages come newest first;
 * skipGreeting is set while older messages remain on the server.
 */
public interface LoadListener {
    void onLoaded(boolean hasError, boolean skipGreeting, List<Message> messages);
}
