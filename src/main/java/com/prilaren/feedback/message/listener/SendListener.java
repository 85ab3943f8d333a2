package com.prilaren.feedback.message.listener;

/**
 * The result of MessageManager.sendMessage, on any thread.
 */
public interface SendListener {
    void onSent(boolean failed);
}
