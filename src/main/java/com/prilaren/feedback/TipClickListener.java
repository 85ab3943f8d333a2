/*
 * Click handler for the tip banner that posts a sticky TipEvent on the default EventBus, so
 * subscribers that register later still receive it.
 */
package com.prilaren.feedback;

import android.view.View;

import app.init.event.TipEvent;

import org.greenrobot.eventbus.EventBus;

class TipClickListener implements View.OnClickListener {

    final FeedbackActivity activity;

    TipClickListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        EventBus.getDefault().postSticky(new TipEvent(1000));
    }
}
