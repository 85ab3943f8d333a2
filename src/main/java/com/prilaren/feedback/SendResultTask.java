/*
 * Runs on the UI thread after a send: it re-enables the send button, then either shows a toast on
 * failure or clears the input, appends the sent message and schedules the canned reply.
 */
package com.prilaren.feedback;

class SendResultTask implements Runnable {

    final SendCallback callback;
    final boolean failed;

    SendResultTask(SendCallback callback, boolean failed) {
        this.callback = callback;
        this.failed = failed;
    }

    @Override
    public void run() {
        if (callback.activity.isFinishing()) {
            return;
        }
        // The button is re-enabled on both outcomes, so the user can retry after a failure.
        callback.activity.sendButton.setEnabled(true);
        if (failed) {
            callback.activity.showNetworkError();
            return;
        }
        callback.activity.inputView.setText("");
        callback.activity.recyclerView.smoothScrollToPosition(callback.activity.messages.size());
        callback.activity.adapter.notifyItemInserted(callback.activity.messages.size());
        callback.activity.messages.add(callback.message);
        // The reply appears 600 ms after the sent message is added.
        callback.activity.recyclerView.postDelayed(
                new ScrollToBottomTask(this), 600L
        );
    }
}
