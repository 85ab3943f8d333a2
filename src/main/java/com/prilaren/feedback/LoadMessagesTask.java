/*
 * Applies a load result on the UI thread: it stops the refresh spinner, shows a toast on error,
 * and then merges non-empty results into the activity's list after reversing their order. A
 * sinceTime of 0 replaces the whole list and scrolls to its end, while any other value prepends
 * the older page and notifies the adapter of only that range.
 */
package com.prilaren.feedback;

import android.content.pm.PackageManager;

import app.init.res.Strings;

import com.prilaren.feedback.message.Message;

import java.util.Collections;
import java.util.List;

class LoadMessagesTask implements Runnable {

    final LoadMessagesCallback outer;
    final boolean hasError;
    final List loadedMessages;
    final boolean skipGreeting;

    LoadMessagesTask(LoadMessagesCallback outer, boolean hasError, List loadedMessages, boolean skipGreeting) {
        this.outer = outer;
        this.hasError = hasError;
        this.loadedMessages = loadedMessages;
        this.skipGreeting = skipGreeting;
    }

    @Override
    public void run() {
        // A finishing activity is left untouched.
        if (outer.activity.isFinishing()) {
            return;
        }
        outer.activity.swipeLayout.setRefreshing(false);
        if (hasError) {
            outer.activity.showNetworkError();
            return;
        }
        if (loadedMessages == null || loadedMessages.size() == 0) {
            return;
        }
        // Reverses the caller's list in place, and the greeting below is inserted into that same
        // list.
        Collections.reverse(loadedMessages);
        // Unless skipGreeting is set, a greeting with sender id 1 and the app's display label
        // heads the loaded messages.
        if (!skipGreeting) {
            Message greeting = new Message();
            String appName = "";
            try {
                appName = outer.activity.getPackageManager().getPackageInfo(outer.activity.getPackageName(), 0).applicationInfo
                        .loadLabel(outer.activity.getPackageManager()).toString();
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            greeting.setMsgContent(String.format(outer.activity.getString(Strings.default_hello), appName));
            greeting.setSenderId(1L);
            loadedMessages.add(0, greeting);
        }

        if (outer.sinceTime == 0L) {
            outer.activity.messages.clear();
            outer.activity.messages.addAll(loadedMessages);
            // On a full reload the auto-reply is added again if the newest message is the user's.
            outer.activity.addAutoReply();
            outer.activity.adapter.notifyDataSetChanged();
            outer.activity.recyclerView.smoothScrollToPosition(outer.activity.messages.size() - 1);
        } else {
            outer.activity.messages.addAll(0, loadedMessages);
            outer.activity.adapter.notifyItemRangeInserted(0, loadedMessages.size());
        }
    }
}
