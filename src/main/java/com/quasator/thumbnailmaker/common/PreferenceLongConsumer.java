/*
 * Value callback that casts each received value to Long and passes it, with the SharedPreferences
 * stored at construction, to BillingItem.access$800. A non-Long value throws ClassCastException.
 */
package com.quasator.thumbnailmaker.common;

import android.content.SharedPreferences;

import com.quasator.thumbnailmaker.util.ValueCallback;

public final class PreferenceLongConsumer implements ValueCallback {
    private final SharedPreferences preferences;

    public PreferenceLongConsumer(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public final void accept(Object o) {
        BillingItem.access$800(preferences, (Long) o);
    }
}
