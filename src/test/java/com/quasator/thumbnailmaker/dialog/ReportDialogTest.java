/*
 * Fills in a ReportDialog for item 2 and sends it, then reads the feedback service's message list
 * from the test server until the report arrives. The stored message is the typed problem followed
 * by " resourceId: 2", and the dialog's callback reports the type "000".
 */
package com.quasator.thumbnailmaker.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.activity.ServerTestBase;
import com.quasator.thumbnailmaker.common.MyApplication;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class ReportDialogTest extends ServerTestBase {

    /**
     * Reads the list synchronously with a new OkHttpClient; the service's host goes in the path,
     * after the server's base URL.
     */
    private static String feedbackMessages() throws Exception {
        return new OkHttpClient().newCall(new Request.Builder()
                .url(server.baseUrl() + "/feedback.server.example/message/list?userId=YOUR_CDN_APP_ID.da&before=0&count=20").build())
                .execute().body().string();
    }

    @Test
    public void aReportReachesTheFeedbackService() throws Exception {
        // as MainActivity.clickReport opens it for community item 2
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array so the lambda can store the reported type.
        String[] reported = {null};
        ReportDialog dialog = new ReportDialog(main, 2, reportType -> reported[0] = reportType);
        dialog.show();
        ((EditText) dialog.findViewById(R.id.et_problem)).setText("copied from my channel");
        dialog.findViewById(R.id.btn_report).performClick();
        // Tries up to 200 times with a 25 ms sleep between tries, about five seconds in all. Each
        // try idles the main looper, so work the dialog posts while the request is in flight can
        // run.
        for (int i = 0; i < 200 && !feedbackMessages().contains("copied from my channel resourceId: 2"); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked once more after the loop, so a report that never arrived fails here.
        assertTrue(feedbackMessages().contains("copied from my channel resourceId: 2"));
        assertEquals("000", reported[0]);
    }
}
