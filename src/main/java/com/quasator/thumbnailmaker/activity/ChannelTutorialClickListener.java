/*
 * Click listener bound to one tutorial entry. It stores the entry's index when created and passes
 * that index, with the clicked view, to ChannelTutorialActivity.onTutorialClick.
 */
package com.quasator.thumbnailmaker.activity;

import android.view.View;

public final class ChannelTutorialClickListener implements View.OnClickListener {
    private final ChannelTutorialActivity activity;
    private final int tutorialIndex;

    public ChannelTutorialClickListener(ChannelTutorialActivity activity, int tutorialIndex) {
        this.activity = activity;
        this.tutorialIndex = tutorialIndex;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onTutorialClick(this.tutorialIndex, view);
    }
}
