/*
 * Toggle dialog listener that forwards each switch change to the base activity's cancelLoading,
 * passing the checked state unchanged as the argument.
 */
package com.quasator.thumbnailmaker.activity;

import com.quasator.thumbnailmaker.dialog.ToggleDialog;

public final class ProjectHostToggleListener implements ToggleDialog.ToggleListener {
    private final BaseOpenCvActivity activity;

    public ProjectHostToggleListener(BaseOpenCvActivity baseOpenCvActivity) {
        this.activity = baseOpenCvActivity;
    }

    @Override
    public final void onSwitchChanged(boolean checked) {
        this.activity.cancelLoading(checked);
    }
}
