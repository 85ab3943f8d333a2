/*
 * Keyboard listener that scrolls the feedback list to its last message whenever the keyboard
 * height changes, so the newest message stays visible.
 */
package com.prilaren.feedback;

import com.prilaren.feedback.util.KeyboardObserver;

class ScrollToBottomCallback implements KeyboardObserver.KeyboardListener {

    final FeedbackActivity activity;

    ScrollToBottomCallback(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onKeyboardShown() {
    }

    @Override
    public void onKeyboardChanged(int keyboardHeight) {
        // An empty list is skipped, since it has no last position to scroll to.
        if (activity.messages.size() > 0) {
            activity.recyclerView.smoothScrollToPosition(activity.messages.size() - 1);
        }
    }
}
