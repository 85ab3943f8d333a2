/*
 * Carries the outgoing message through to the send result and hands that result to a
 * SendResultTask on the activity's UI thread.
 */
package com.prilaren.feedback;

import com.prilaren.feedback.message.Message;
import com.prilaren.feedback.message.listener.SendListener;

class SendCallback implements SendListener {

    final FeedbackActivity activity;
    final Message message;

    SendCallback(FeedbackActivity activity, Message message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onSent(boolean failed) {
        activity.runOnUiThread(new SendResultTask(this, failed));
    }
}
