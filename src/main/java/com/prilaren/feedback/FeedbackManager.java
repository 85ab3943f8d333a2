/*
 * Entry point to the feedback feature: it opens FeedbackActivity with a flag for the tip banner
 * and forwards listener registration and the user id to MessageManager.
 */
package com.prilaren.feedback;

import android.app.Activity;
import android.content.Intent;

import com.prilaren.feedback.message.MessageManager;
import com.prilaren.feedback.message.listener.MessageListener;

public class FeedbackManager {

    public static String userId;

    private static FeedbackManager instance = new FeedbackManager();

    public static FeedbackManager getInstance() {
        return instance;
    }

    private FeedbackManager() {
    }

    /**
     * @param showTip 是否显示tip
     */
    public void openFeedback(Activity activity, boolean showTip) {
        // The flag travels as the "intent_data" extra, which FeedbackActivity.onCreate reads into
        // showTip.
        Intent intent = new Intent(activity, FeedbackActivity.class).putExtra("intent_data", showTip);
        activity.startActivity(intent);
    }

    /**
     * app关联接收反馈的监听
     */
    public void registerListener(MessageListener messageListener) {
        MessageManager.getInstance().registerListener(messageListener);
    }

    public void setUserId(String userId) {
        // The id goes only to MessageManager; the static userId field is not set here.
        MessageManager.getInstance().setUserId(userId);
    }

}
