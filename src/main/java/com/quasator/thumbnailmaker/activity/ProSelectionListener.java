/*
 * Unlock listener for a pro item dialog. It remembers which ProBean was offered and, when an
 * unlock happens, passes that same bean to the click handler's onProPurchase.
 */
package com.quasator.thumbnailmaker.activity;

import com.quasator.thumbnailmaker.bean.ProBean;
import com.quasator.thumbnailmaker.dialog.ProItemDialog;

public final class ProSelectionListener implements ProItemDialog.UnlockListener {
    private final ProItemClickHandler handler;
    private final ProBean proBean;

    public ProSelectionListener(ProItemClickHandler clickHandler, ProBean proBean) {
        this.handler = clickHandler;
        this.proBean = proBean;
    }
    @Override
    public final void onUnlock() {
        this.handler.onProPurchase(this.proBean);
    }
}
