/*
 * Closes the ad screen on tap by running the activity's back handling, as the back key would.
 */
package com.prilaren.ad;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final AdActivity activity;

    CloseClickListener(AdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
