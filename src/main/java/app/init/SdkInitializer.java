/*
 * Runs startup setup from one Context. It stores the context in two static holders, then starts
 * the feedback SDK (skipped while a debugger is attached), configures the CDN, and sets up ads and
 * the feedback user id.
 */
package app.init;

import android.content.Context;
import android.os.Debug;

import app.cdn.CdnManager;
import app.feedback.FeedbackSDK;
import app.util.AppContext;
import app.init.common.ContextHolder;

import com.prilaren.ad.AdManager;
import com.prilaren.feedback.FeedbackManager;

public class SdkInitializer {
    public static void init(Context context) {
        // Must be set before configure, because CdnManager reads its saved version files through
        // AppContext.context.
        AppContext.context = context;
        ContextHolder.context = context;

        if (!Debug.isDebuggerConnected()) {
            FeedbackSDK.init(context, true);
        }

        // CDN
        CdnManager.getInstance().configure("YOUR_CDN_APP_ID", "thumbnailmaker");

        //广告
        AdManager.getInstance().init("YOUR_ADMOB_AD_UNIT_ID_1", "YOUR_ADMOB_AD_UNIT_ID_2",
                "YOUR_FACEBOOK_PLACEMENT_ID_1", "YOUR_FACEBOOK_PLACEMENT_ID_2", "YOUR_CDN_APP_ID.da");

        FeedbackManager.getInstance().setUserId("YOUR_CDN_APP_ID.da");
    }

}
