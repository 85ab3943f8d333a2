package com.prilaren.feedback.message.listener;

/**
 * Told how many replies from support the user has not read yet.
 */
public interface MessageListener {
    void onFeedbackAction(int unreadCount);
}
