/*
 * Click listener that passes each clicked view, together with the ExceptionHandler fixed at
 * construction, to the ItemTarget's onItemClick. The listener keeps no state beyond these two
 * references, so one instance can be attached to any number of views.
 */
package com.quasator.thumbnailmaker.setting.option;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    private final PicOpOptionActivity.ItemTarget target;
    private final PicOpOptionActivity.ExceptionHandler exceptionHandler;

    public ItemClickListener(PicOpOptionActivity.ItemTarget target, PicOpOptionActivity.ExceptionHandler exceptionHandler) {
        this.target = target;
        this.exceptionHandler = exceptionHandler;
    }

    @Override
    public final void onClick(View v) {
        target.onItemClick(exceptionHandler, v);
    }
}
