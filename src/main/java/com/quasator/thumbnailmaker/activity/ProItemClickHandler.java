/*
 * Handles a selection in the pro list by opening a ProItemDialog for the chosen item.
 * onProPurchase then starts a purchase of that item's billing entry through ProActivity.purchase.
 */
package com.quasator.thumbnailmaker.activity;

import com.quasator.thumbnailmaker.adapter.ProAdapter;
import com.quasator.thumbnailmaker.bean.ProBean;
import com.quasator.thumbnailmaker.common.BillingItem;
import com.quasator.thumbnailmaker.dialog.ProItemDialog;

class ProItemClickHandler implements ProAdapter.ProSelectListener {

    final ProActivity activity;

    ProItemClickHandler(ProActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProSelected(ProBean pro) {
        // While BillingItem.VIP_PRO_2 reports available, a selection opens nothing.
        if (!BillingItem.VIP_PRO_2.available()) {
            new ProItemDialog(activity, pro, new ProSelectionListener(this, pro)).show();
        }
    }

    public void onProPurchase(ProBean pro) {
        activity.purchase(pro.getBillingItemEnum());
    }
}
