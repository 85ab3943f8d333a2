/*
 * Shows a recommendation with a looping video from the app's resources and a title and description
 * taken from a RecommendBean. Edit opens the bean's URL and dismisses; close only dismisses. The
 * dialog registers itself as its own dismiss listener, so every dismissal logs a close event and
 * edit logs an edit event as well. Each event is chosen by enterType (2 or other) and type (1 or
 * other).
 */
package com.quasator.thumbnailmaker.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.bean.RecommendBean;
import com.quasator.thumbnailmaker.common.EventLogger;
import com.quasator.thumbnailmaker.util.HttpUtil;

public class RecommendDialog extends AlertDialog implements DialogInterface.OnDismissListener {


    @BindView(R.id.vv_recommend)
    VideoView mVvRecommend;
    @BindView(R.id.tv_des)
    TextView mTvDes;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    private Activity activity;
    /**
     * Supplies the video resource, string ids, URL and the two values that pick the logged event.
     */
    private RecommendBean recommend;

    private void setupContent() {
        String uriStr = "android.resource://" + activity.getPackageName() + "/" + recommend.getSrc();
        mVvRecommend.setVideoURI(Uri.parse(uriStr));
        mVvRecommend.start();
        // Playback completion is handed to the shared LoopPlaybackListener.INSTANCE.
        mVvRecommend.setOnCompletionListener(LoopPlaybackListener.INSTANCE);

        mTvDes.setText(activity.getString(recommend.getDes()));
        mTvTitle.setText(activity.getString(recommend.getTitle()));
    }

    public RecommendDialog(Activity activity, RecommendBean recommend) {
        super(activity, R.style.dialog);
        this.recommend = recommend;
        this.activity = activity;
    }

    @OnClick(R.id.iv_close)
    public void clickClose() {
        dismiss();
    }

    @OnClick(R.id.tv_edit)
    public void clickEdit() {
        HttpUtil.openUrl(activity,recommend.getUrl());

        // dismiss also triggers onDismiss, so a close event is logged in addition to the edit
        // event below.
        dismiss();
        // enterType 2 with type 1 gives YoutubeIm, enterType 2 with another type gives YoutubeVs,
        // any other enterType with type 1 gives DoneIm, and otherwise DoneVs; onDismiss uses the
        // same choice for close events.
        if (recommend.getEnterType() == 2) {
            if (recommend.getType() == 1) {
                EventLogger.logSearchYoutubeImEdit();
            } else {
                EventLogger.logSearchYoutubeVsEdit();
            }
        } else {
            if (recommend.getType() == 1) {
                EventLogger.logSearchDoneImEdit();
            } else {
                EventLogger.logSearchDoneVsEdit();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_recommend);
        ButterKnife.bind(this);
        setCancelable(false);
        // setupContent writes to the bound views, so it must follow ButterKnife.bind.
        setupContent();
        setOnDismissListener(this);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (recommend.getEnterType() == 2) {
            if (recommend.getType() == 1) {
                EventLogger.logSearchYoutubeImClose();
            } else {
                EventLogger.logSearchYoutubeVsClose();
            }
        } else {
            if (recommend.getType() == 1) {
                EventLogger.logSearchDoneImClose();
            } else {
                EventLogger.logSearchDoneVsClose();
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Restarts playback each time the dialog window gets focus back, for example after another
        // window on top has closed.
        if (hasFocus) {
            mVvRecommend.start();
        }
    }

    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(listener);
    }
}
