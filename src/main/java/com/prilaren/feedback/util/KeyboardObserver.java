package com.prilaren.feedback.util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches the window's visible frame for the soft keyboard. A change of less than a quarter of
 * the view's height (a status bar, say) does not count as a keyboard.
 */
public class KeyboardObserver implements ViewTreeObserver.OnGlobalLayoutListener {

    private final View view;
    private final KeyboardListener listener;
    private int keyboardHeight;

    public KeyboardObserver(View view, KeyboardListener listener) {
        this.view = view;
        this.listener = listener;
        view.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        Rect frame = new Rect();
        view.getWindowVisibleDisplayFrame(frame);
        int height = view.getRootView().getHeight() - frame.bottom;
        if (height < view.getRootView().getHeight() / 4) {
            height = 0;
        }
        if (height == keyboardHeight) {
            return;
        }
        if (keyboardHeight == 0) {
            listener.onKeyboardShown();
        }
        keyboardHeight = height;
        listener.onKeyboardChanged(height);
    }

    public interface KeyboardListener {
        void onKeyboardShown();

        void onKeyboardChanged(int keyboardHeight);
    }
}
