/*
 * Delayed runnable that adds the canned reply to the activity, reached through the send result
 * task.
 */
package com.prilaren.feedback;

class ScrollToBottomTask implements Runnable {

    final SendResultTask sendTask;

    ScrollToBottomTask(SendResultTask sendTask) {
        this.sendTask = sendTask;
    }

    @Override
    public void run() {
        sendTask.callback.activity.addReply();
    }
}
