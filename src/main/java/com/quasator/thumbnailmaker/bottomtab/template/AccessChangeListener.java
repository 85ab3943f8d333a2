/*
 * Forwards DataHolder data-change events to the template tab fragment. It passes the billing item
 * and flag unchanged to onTemplateAccessChanged, which reacts only to ALL_TEMPLATES_2.
 */
package com.quasator.thumbnailmaker.bottomtab.template;

import com.quasator.thumbnailmaker.common.BillingItem;
import com.quasator.thumbnailmaker.common.DataHolder;

public final class AccessChangeListener implements DataHolder.DataChangeListener {
    private final TemplateTabFragment fragment;

    public AccessChangeListener(TemplateTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDataChanged(BillingItem pItem, boolean exclude) {
        this.fragment.onTemplateAccessChanged(pItem, exclude);
    }
}
