/*
 * A plain view that notifies an optional ActionDownListener at the start of each touch and
 * otherwise leaves touch handling to View.
 */
package com.quasator.thumbnailmaker.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class DownView extends View {


    public DownView(Context context) {
        super(context);
    }

    public DownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private ActionDownListener actionDownListener;

    public ActionDownListener getActionDown() {
        return actionDownListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the first finger's down is reported, and the event still goes to View's default
        // handling, so the listener observes it rather than consumes it.
        if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_DOWN) {
            if (actionDownListener != null) {
                actionDownListener.onDown();
            }

        }
        return super.onTouchEvent(event);
    }

    public void setActionDown(ActionDownListener actionDownListener) {
        this.actionDownListener = actionDownListener;
    }

    public interface ActionDownListener {
        void onDown();
    }
}
