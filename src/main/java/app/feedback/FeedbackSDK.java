package app.feedback;

import android.content.Context;

import com.prilaren.feedback.message.MessageManager;

public class FeedbackSDK {

    /**
     * @param checkReplies count the replies the user has not read yet, for the listener that
     *                     FeedbackManager.registerListener sets
     */
    public static void init(Context context, boolean checkReplies) {
        MessageManager.getInstance().init(context, checkReplies);
    }
}
