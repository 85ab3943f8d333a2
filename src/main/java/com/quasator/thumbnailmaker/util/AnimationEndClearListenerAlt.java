/*
 * Clears the captured view's animation when the animation finishes. Repeat and start callbacks are
 * left empty.
 */
package com.quasator.thumbnailmaker.util;

import android.view.View;
import android.view.animation.Animation;

final class AnimationEndClearListenerAlt implements Animation.AnimationListener {
    final View view;

    AnimationEndClearListenerAlt(View view) {
        this.view = view;
    }

    public void onAnimationEnd(Animation animation) {
        this.view.clearAnimation();

    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
    }
}
