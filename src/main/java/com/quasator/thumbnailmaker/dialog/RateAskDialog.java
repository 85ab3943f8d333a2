/*
 * A full-screen, non-cancelable rating prompt with five star images. Each star gets a
 * RateAskClickForwarder that carries its index. highlightStars selects a star and every star
 * before it, then schedules a RateAskRunnable 500 ms later. onRatingSelected sends values of 3 or
 * more to RatePositiveDialog and lower values to a NoQuotaDialog with negative-feedback text.
 * Whichever follow-up dialog opens, this one dismisses itself; the close button dismisses it and
 * notifies the DismissListener.
 */
package com.quasator.thumbnailmaker.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.activity.YTTutorialActivity;

import java.util.List;

public class RateAskDialog extends Dialog {
    private Activity activity;
    /**
     * Tied to the main looper so the delayed star callback runs on the UI thread that owns the
     * views.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    DismissListener listener;
    @BindView(R.id.ll_star)
    LinearLayout mLlStar;
    @BindViews({
            R.id.iv_star1,
            R.id.iv_star2,
            R.id.iv_star3,
            R.id.iv_star4,
            R.id.iv_star5,
    })
    List<ImageView> viewList;

    public RateAskDialog(Activity activity, DismissListener dismisslistener) {
        super(activity,R.style.dialog);
        this.activity = activity;
        listener =  dismisslistener;
    }


    //绑定5个星星的事件，处理点击时候会有的流程
    private void bindStarListeners() {
        int length = viewList.size();
        for (int i = 0; i < length; i++) {
            final View view = viewList.get(i);
            // The list order set by the binding (star1 to star5) gives indices 0 to 4.
            view.setOnClickListener(new RateAskClickForwarder(this, i));
        }

    }
    //显示负面反馈对话框
    private void showNegativeFeedback() {
        // The follow-up dialog is shown before this one is dismissed; both use the same Activity
        // as their context.
        AlertDialog negativeDialog = new NoQuotaDialog(
            this.activity,
            this.activity.getString(R.string.rate_negative_content),
            this.activity.getString(R.string.close),
            true, new RateNegativeOperationListener(this));
        negativeDialog.show();
        dismiss();
    }

    private void handleRating(int starLevel) {
        // If starLevel is the zero-based index used by highlightStars, then 3 is the fourth star:
        // the fourth and fifth stars take the positive path and the first three take the negative
        // one.
        if (starLevel >= 3) {
            showPositiveRating();
        } else {
            showNegativeFeedback();
        }
    }

    private void showPositiveRating() {
        RatePositiveDialog positiveDialog = new RatePositiveDialog(this.activity, listener);
        positiveDialog.show();
        dismiss();
    }

    public void onRatingSelected(int starIndex) {
        handleRating(starIndex);
    }

    public void highlightStars(int starIndex, View view) {
        final int length = viewList.size();
        for (int i = 0; i < length; i++) {
            // Example: starIndex 2 selects stars 0, 1 and 2 and deselects stars 3 and 4.
            if (i > starIndex) {
                viewList.get(i).setSelected(false);
            } else {
                viewList.get(i).setSelected(true);
            }
        }
        //用来在点了星星后没直接消息，而是过一会儿消失的做法
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new RateAskRunnable(this, starIndex), 500);
    }

    @OnClick(R.id.iv_close)
    public void clickClose() {
        dismiss();
        if (listener != null) {
            listener.onDismiss();
        }
    }
    @Override
    protected void onStop() {
        super.onStop();
        // Drops any pending star callback so it cannot open a follow-up dialog after this one has
        // stopped.
        handler.removeCallbacksAndMessages(null);
    }

    @OnClick(R.id.tv_YT_tip)
    public void clickYTTip() {
        activity.startActivity(new Intent(activity, YTTutorialActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_rate);
        //初始化界面
        setCancelable(false);
        ButterKnife.bind(this);
        //获取屏幕的尺寸信息
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int mScreenWidth = dm.widthPixels;      // 屏幕宽度
        int mScreenHeight = dm.heightPixels;    // 屏幕高度
        // The window is sized to the display's full width and height in pixels and centred.
        WindowManager.LayoutParams p = getWindow().getAttributes();

        p.width = mScreenWidth; // 设置dialog宽度为屏幕的宽度
        p.height = mScreenHeight; // 屏幕高度

        p.gravity = Gravity.CENTER;               //设置显示位置为中部

        getWindow().setAttributes(p);  // 设置生效

        // Needs viewList, so it must come after ButterKnife.bind.
        bindStarListeners();
    }

    public interface DismissListener{
        void onDismiss();
    }
}
