/*
 * Click listener for the template tab's help button. It holds the fragment and the activity
 * captured when the view was created and passes both to onHelpClicked, which does nothing if that
 * activity was null.
 */
package com.quasator.thumbnailmaker.bottomtab.template;

import android.view.View;

import com.quasator.thumbnailmaker.ThumbnailMakerActivity;

public final class HelpClickListener implements View.OnClickListener {
    private final TemplateTabFragment fragment;
    private final ThumbnailMakerActivity activity;

    public HelpClickListener(TemplateTabFragment template, ThumbnailMakerActivity pThumbnailMakerActivity) {
        this.fragment = template;
        this.activity = pThumbnailMakerActivity;
    }

    @Override
    public final void onClick(View network) {
        this.fragment.onHelpClicked(activity, network);
    }
}
