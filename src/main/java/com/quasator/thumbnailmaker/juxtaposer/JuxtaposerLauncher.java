/*
 * Starts the cut-foreground or edit-foreground activity and returns its bitmap to the caller.
 * Bitmaps and the matrix go through the JuxtaposerSession singleton rather than the Intent. The
 * request code is kept in sReqCode so that handleResult, called from the caller's
 * onActivityResult, reacts only to its own launch. Request code 666 sets networkTypeIndex to 1 and
 * marks the result as overlaying the background.
 */
package com.quasator.thumbnailmaker.juxtaposer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.quasator.thumbnailmaker.common.EventLogger;
import com.quasator.thumbnailmaker.juxtaposer.session.JuxtaposerSession;
import com.quasator.thumbnailmaker.top.BitmapMatrixHolder;
import com.quasator.thumbnailmaker.util.DebugUtil;
import com.quasator.thumbnailmaker.util.ValueCallback;

public final class JuxtaposerLauncher {


    /**
     * -1 means no launch is pending.
     */
    static int sReqCode = -1;

    /**
     * 按这个方法开启图片抠图
     *
     * @param activity    Editor Activity
     * @param requestCode request Code
     * @param bm1         front Bm
     * @param bm2         back Bm
     * @param backM       back Matrix
     */

    public static void launchCutForeground(Activity activity, int requestCode, Bitmap bm1, Bitmap bm2, Matrix backM) {
        sReqCode = requestCode;
        EventLogger.networkTypeIndex = requestCode == 666 ? 1 : 0;
        // The activity is started only when both bitmaps exist; otherwise a debug toast is shown.
        if (bm1 != null && bm2 != null) {
            EventLogger.logJuxtaposerPlaceholder();
            EventLogger.prepareEditorSession();
            Intent intent = new Intent(activity, CutForegroundActivity.class);
            JuxtaposerSession.getInstance().setBackground(bm2);
            JuxtaposerSession.getInstance().setForeground(bm1);
            JuxtaposerSession.getInstance().setMatrix(backM);
            activity.startActivityForResult(intent, requestCode);
        } else {
            DebugUtil.showToast("JuxtaposerLauncher : fgBm : null, bgBm : null");
        }
    }

    /**
     * 按这个方法开启图片编辑,并获得抠图后的Bitmap
     *
     * @param activity    Editor Activity
     * @param requestCode request Code
     * @param bm1         front Bm
     * @param bm2         back Bm
     * @param backM       back Matrix
     */

    public static void launchEditForeground(Activity activity, int requestCode, Bitmap bm1, Bitmap bm2, Matrix backM) {
        sReqCode = requestCode;
        EventLogger.networkTypeIndex = requestCode == 666 ? 1 : 0;
        if (bm1 != null && bm2 != null) {
            EventLogger.logJuxtaposerPlaceholder();
            EventLogger.prepareEditorSession();

            Intent intent = new Intent(activity, EditForegroundActivity.class);
            JuxtaposerSession.getInstance().setBackground(bm2);
            JuxtaposerSession.getInstance().setForeground(bm1);
            // The edit flow also keeps the incoming foreground as the original.
            JuxtaposerSession.getInstance().setOriginalForeground(bm1);
            JuxtaposerSession.getInstance().setMatrix(backM);


            activity.startActivityForResult(intent, requestCode);
        } else {
            DebugUtil.showToast("JuxtaposerLauncher : fgBm : null, bgBm : null");
        }
    }

    /**
     * 在startActivityForResult之后的onActivityResult中调用
     *
     * @param requestCode       requestCode
     * @param resultCode        resultCode
     * @param onResultGenerated a callback to provide generated result bitmap
     */
    public static void handleResult(int requestCode, int resultCode, ValueCallback<BitmapMatrixHolder> onResultGenerated) {
        DebugUtil.logDebug("JuxtaposerLauncher", "handleResult sReqCode " + sReqCode + " requestCode " + requestCode + " resultCode " + resultCode);
        // Results for other request codes are ignored, and sReqCode is left unchanged.
        if (sReqCode != requestCode) return;

        if (resultCode == Activity.RESULT_OK) {
            // The result bitmap is read before the session is cleared.
            Bitmap bm = JuxtaposerSession.getInstance().getResult();
            boolean overlayBg = requestCode == 666;
            JuxtaposerSession.getInstance().clear();

            if (onResultGenerated != null)
                onResultGenerated.accept(new BitmapMatrixHolder(bm, JuxtaposerSession.getInstance().getMatrix(), overlayBg));
        }

        // Reset after any matching result, including a cancel, so a repeated callback is ignored.
        sReqCode = -1;
    }
}
