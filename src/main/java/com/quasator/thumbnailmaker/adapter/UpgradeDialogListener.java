/*
 * Receives the update dialog's button callbacks for FeaturedAdapter2.onUseClick: onNegative opens
 * the update page through HttpUtil, and onPositive does nothing.
 */
package com.quasator.thumbnailmaker.adapter;

import com.quasator.thumbnailmaker.dialog.TipDialog;
import com.quasator.thumbnailmaker.util.HttpUtil;

class UpgradeDialogListener implements TipDialog.TipDialogListener {
    final FeaturedAdapter2 adapter;

    UpgradeDialogListener(FeaturedAdapter2 featuredAdapter2) {
        this.adapter = featuredAdapter2;
    }

    @Override
    public void onPositive() {
    }

    @Override
    public void onNegative() {
        HttpUtil.openUpdatePage(this.adapter.activity);
    }
}
