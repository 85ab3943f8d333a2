/*
 * Receives a message-load result and posts it to the activity's UI thread as a LoadMessagesTask,
 * keeping the load's sinceTime so the task can tell a full reload from a page of older history.
 */
package com.prilaren.feedback;

import com.prilaren.feedback.message.Message;
import com.prilaren.feedback.message.listener.LoadListener;

import java.util.List;

class LoadMessagesCallback implements LoadListener {

    final FeedbackActivity activity;
    final long sinceTime;

    LoadMessagesCallback(FeedbackActivity activity, long sinceTime) {
        this.activity = activity;
        this.sinceTime = sinceTime;
    }

    @Override
    public void onLoaded(boolean hasError, boolean skipGreeting, List<Message> loadedMessages) {
        activity.runOnUiThread(new LoadMessagesTask(this, hasError, loadedMessages, skipGreeting));
    }
}
