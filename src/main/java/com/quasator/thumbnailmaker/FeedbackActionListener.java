/*
 * Adapts the feedback library's MessageListener callback to the activity by passing the action
 * code unchanged to handleFeedbackAction.
 */
package com.quasator.thumbnailmaker;

import com.prilaren.feedback.message.listener.MessageListener;

public final class FeedbackActionListener implements MessageListener {
    private final MainActivity activity;

    public FeedbackActionListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onFeedbackAction(int i) {
        this.activity.handleFeedbackAction(i);
    }
}
