/*
 * Starts repeating shake or swing animations on a view, skipping any view that is null or already
 * has an animation attached.
 */
package com.quasator.thumbnailmaker.util;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;

/**
 * 视图动画辅助类
 */
public class ViewAnimator {
    private static final ViewAnimator INSTANCE = new ViewAnimator();

    private ViewAnimator() {}

    /**
     * 为视图v添加晃动动画
     * @param v 视图
     */
    public static void shakeView(View v) {
        if(v == null) {
            return;
        }
        if (v.getAnimation() == null) {
            // Moves the view vertically from 15 pixels up to 15 pixels down, and with REVERSE and
            // 100 repeats it plays 101 passes of 300 ms, about 30 seconds.
            TranslateAnimation shakeAnimation = new TranslateAnimation(0, 0, -15f, 15f);
            shakeAnimation.setDuration(300);
            shakeAnimation.setRepeatMode(Animation.REVERSE);
            shakeAnimation.setRepeatCount(100);
            v.startAnimation(shakeAnimation);
            shakeAnimation.setAnimationListener(new AnimationEndClearListenerAlt(v));
        }
    }

    /**
     * 为视图v添加左右摆动效果
     * @param v 视图
     */
    public static void swingView(final View v) {
        if (v == null) {
            return;
        }
        if (v.getAnimation() == null) {
            // Rotates between -15 and 15 degrees about the view's center, and 3 repeats give 4
            // passes of 150 ms, 600 ms in total.
            RotateAnimation a = new RotateAnimation(-15, 15, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
            a.setDuration(150);
            a.setRepeatMode(Animation.REVERSE);
            a.setRepeatCount(3);
            a.setAnimationListener(new AnimationEndClearListener(v));
            // Passing false lets the rotation keep its own interpolator inside the set.
            AnimationSet set = new AnimationSet(false);
            set.addAnimation(a);
            v.startAnimation(set);
        }
    }
}
