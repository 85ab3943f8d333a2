/*
 * Drives a drop-down panel for choosing a channel type. setup inflates dialog_channel into the
 * given container, binds its views with ButterKnife, leaves it invisible and marks the first tab
 * selected without hiding. show() and hide() set the shown flag and start paired animators that
 * slide the main layout vertically, fade the background view and rotate the arrow. The update*
 * methods store an animator's current value in slideOffset or fadeAlpha, and the next animation
 * uses those as start values, so reversing mid-way can continue from the recorded point. Tapping
 * one of the four tabs selects it, hides the panel, reports the matching ChannelType and logs an
 * event.
 */
package com.quasator.thumbnailmaker.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.channel.ChannelType;
import com.quasator.thumbnailmaker.common.EventLogger;
import com.quasator.thumbnailmaker.common.MyApplication;

import java.util.List;

public class ChannelView {
    /**
     * Public and also written through setShown; it reflects the last show() or hide() call, not
     * how far an animation has run.
     */
    public boolean shown = false;
    @BindView(R.id.ll_main)
    LinearLayout mLlMain;
    @BindView(R.id.v_bg)
    View mVBg;
    private RelativeLayout dialogView;
    private ObjectAnimator slideInAnimator;
    private ObjectAnimator slideOutAnimator;
    private ObjectAnimator fadeInAnimator;
    private ObjectAnimator fadeOutAnimator;
    private ChannelSelectListener listener;
    /**
     * The value 1 means the panel height is not yet known, and animateIn replaces it with minus
     * the height of mLlMain before the first slide. After that it holds the last value given to
     * updateSlideIn or updateSlideOut.
     */
    private float slideOffset = 1;
    /**
     * Background alpha, starting fully transparent; used as the start value of the next fade.
     */
    private float fadeAlpha = 0;
    private ImageView arrowView;
    /**
     * Duration in milliseconds of the slide and fade animators; the arrow rotations use a literal
     * 500 of their own.
     */
    private final long animDuration = 500L;

    public ChannelView(RelativeLayout container, ImageView arrow, ChannelSelectListener listener) {
        this.listener = listener;
        this.arrowView = arrow;
        setup(container);
    }

    private void setup(RelativeLayout container) {
        LayoutInflater inflater = LayoutInflater.from(MyApplication.getContext());
        // Inflated with no parent and not attached, then added to the container explicitly on the
        // next line.
        dialogView = (RelativeLayout) inflater.inflate(R.layout.dialog_channel, null, false);
        container.addView(dialogView);

        // Binding has to follow inflation, so that mLlMain, mVBg and viewList exist before the
        // lines below use them.
        ButterKnife.bind(this, dialogView);
        dialogView.setVisibility(View.INVISIBLE);
        mVBg.setAlpha(fadeAlpha);

        // ChannelRunnable runs from mLlMain's message queue after 100 ms, not during construction.
        mLlMain.postDelayed(new ChannelRunnable(this), 100L);
        // needHide is false, so constructing the view selects tab 0 (TV, first in viewList)
        // without starting a hide animation.
        selectTab(0, false);
    }

    /**
     * Cancel any currently running show animations and initiate
     * a fade-out and slide-up animation.
     */
    private void animateOut() {
        // Only slideInAnimator is checked, because animateIn assigns fadeInAnimator in the same
        // call, so both are set together.
        if (slideInAnimator != null) {
            slideInAnimator.cancel();
            fadeInAnimator.cancel();
        }

        // Runs from the last recorded slide offset to minus the current panel height, which puts
        // the panel fully above its resting place. Example: half-way through a slide-in on a 400
        // px panel, slideOffset is about -200, so this runs from -200 to -400.
        slideOutAnimator = ObjectAnimator.ofFloat(mLlMain, "TranslationY", slideOffset, -mLlMain.getHeight());
        slideOutAnimator.setDuration(animDuration).start();
        slideOutAnimator.addUpdateListener(new ChannelAnimatorUpdateC(this));

        // fade out the background
        fadeOutAnimator = ObjectAnimator.ofFloat(mVBg, "Alpha", fadeAlpha, 0f);
        fadeOutAnimator.setDuration(animDuration).start();
        fadeOutAnimator.addUpdateListener(new ChannelAnimatorUpdateD(this));

        // The arrow always turns from 180 to 360 degrees, which looks the same as 0, wherever the
        // opening rotation had reached.
        ObjectAnimator arrowReverseAnimator = ObjectAnimator.ofFloat(arrowView, "Rotation", 180f, 360f);
        arrowReverseAnimator.setDuration(500).start();
    }

    /**
     * Cancel any currently running hide animations and initiate
     * a fade-in and slide-down animation.
     */
    private void animateIn() {
        // On first show the sentinel becomes the negative panel height. Example: a 400 px tall
        // mLlMain slides from -400 to 0.
        if (slideOffset == 1) {
            slideOffset = -mLlMain.getHeight();
        }
        // Made visible before animating so the slide can be seen; setup left it INVISIBLE.
        dialogView.setVisibility(View.VISIBLE);

        // Only slideOutAnimator is checked, since animateOut assigns fadeOutAnimator alongside it.
        if (slideOutAnimator != null) {
            slideOutAnimator.cancel();
            fadeOutAnimator.cancel();
        }

        slideInAnimator = ObjectAnimator.ofFloat(mLlMain, "TranslationY", slideOffset, 0);
        slideInAnimator.setDuration(animDuration).start();
        slideInAnimator.addUpdateListener(new ChannelAnimatorUpdateA(this));

        // fade in the background
        fadeInAnimator = ObjectAnimator.ofFloat(mVBg, "Alpha", fadeAlpha, 1f);
        fadeInAnimator.setDuration(animDuration).start();
        fadeInAnimator.addUpdateListener(new ChannelAnimatorUpdateB(this));
        fadeInAnimator.cancel();

        // This second animator is the fade left running after the cancel above, going from the
        // current fadeAlpha to fully opaque.
        fadeInAnimator = ObjectAnimator.ofFloat(mVBg, "Alpha", fadeAlpha, 1f);
        fadeInAnimator.setDuration(animDuration).start();
        fadeInAnimator.addUpdateListener(new ChannelAnimatorUpdateE(this));

        ObjectAnimator arrowAnimator = ObjectAnimator.ofFloat(arrowView, "Rotation", 0f, 180f);
        arrowAnimator.setDuration(500).start();
    }

    /**
     * Does nothing if setup produced no dialogView; otherwise shown is cleared before the
     * animation starts, so isShown() is false at once.
     */
    public void hide() {
        if (dialogView != null) {
            setShown(false);
            animateOut();
        }
    }

    /**
     * Logs the event, then sets shown and animates in; does nothing without dialogView.
     */
    public void show() {
        if (dialogView != null) {
            EventLogger.logBannerMask();
            setShown(true);
            animateIn();
        }
    }

    /**
     * Each branch selects the tab whose index matches viewList order, then hides the panel, then
     * notifies the listener. Example: tapping ll_tablet selects index 2, starts the hide, then
     * reports ChannelType.TABLET. Any other id matches no case and does nothing.
     */
    @OnClick({R.id.ll_tv, R.id.ll_desktop, R.id.ll_tablet, R.id.ll_mobile})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.ll_tv:
                selectTab(0, true);
                listener.onChannelSelected(ChannelType.TV);
                EventLogger.logBannerMaskTv();
                break;
            case R.id.ll_desktop:
                selectTab(1, true);
                listener.onChannelSelected(ChannelType.DESKTOP);
                EventLogger.logBannerMaskDesktop();
                break;
            case R.id.ll_tablet:
                selectTab(2, true);
                listener.onChannelSelected(ChannelType.TABLET);
                EventLogger.logBannerMaskTablet();
                break;
            case R.id.ll_mobile:
                selectTab(3, true);
                listener.onChannelSelected(ChannelType.MOBILE);
                EventLogger.logBannerMaskMobile();
                break;
        }

    }

    /**
     * Exactly one view is selected when position lies within viewList, and none otherwise;
     * needHide also closes the panel.
     */
    public void selectTab(int position, boolean needHide) {
        for (int i = 0; i < viewList.size(); i++) {
            viewList.get(i).setSelected(position == i);
        }
        if (needHide) {
            hide();
        }
    }


    /**
     * Moves the panel above view at once without changing slideOffset, so the next animateIn
     * starts from whatever offset was last recorded.
     */
    public void hideOffscreen() {
        mLlMain.setTranslationY(-mLlMain.getHeight());
    }

    public boolean isShown() {
        return shown;
    }

    public void setShown(boolean shown) {
        this.shown = shown;
    }

    /**
     * updateFadeLevel, updateFadeIn and updateFadeOut all do the same thing: they copy the
     * animator's current float value into fadeAlpha.
     */
    public void updateFadeLevel(ValueAnimator valueAnimator) {
        fadeAlpha = (float) valueAnimator.getAnimatedValue();
    }

    /**
     * updateSlideIn and updateSlideOut both copy the animator's current float value into
     * slideOffset.
     */
    public void updateSlideIn(ValueAnimator valueAnimator) {
        slideOffset = (float) valueAnimator.getAnimatedValue();
    }

    public void updateFadeIn(ValueAnimator valueAnimator) {
        fadeAlpha = (float) valueAnimator.getAnimatedValue();
    }

    public void updateSlideOut(ValueAnimator valueAnimator) {
        slideOffset = (float) valueAnimator.getAnimatedValue();
    }

    public void updateFadeOut(ValueAnimator valueAnimator) {
        fadeAlpha = (float) valueAnimator.getAnimatedValue();
    }

    /**
     * Bound in the order TV, desktop, tablet, mobile; the indexes in selectTab and onclick depend
     * on this order.
     */
    @BindViews({R.id.ll_tv, R.id.ll_desktop, R.id.ll_tablet, R.id.ll_mobile})
    public List<LinearLayout> viewList;

    /**
     * Receives the ChannelType chosen in onclick, after the panel has started hiding.
     */
    public interface ChannelSelectListener {
        void onChannelSelected(ChannelType channelType);
    }
}
