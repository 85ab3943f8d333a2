/*
 * Swipe-to-refresh handler that asks for messages older than the first list entry that has a real
 * send time.
 */
package com.prilaren.feedback;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prilaren.feedback.message.Message;

class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final FeedbackActivity activity;

    RefreshListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        long sinceTime = 0L;
        for (Message message : activity.messages) {
            // Entries with a send time of 1000 or less are skipped; if none qualifies, sinceTime
            // stays 0 and a full reload is requested.
            if (message.getSendTime() > 1000L) {
                sinceTime = message.getSendTime();
                break;
            }
        }
        activity.loadMessages(sinceTime);
    }
}
