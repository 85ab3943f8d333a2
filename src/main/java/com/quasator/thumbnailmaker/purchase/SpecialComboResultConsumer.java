/*
 * Stateless value callback, shared through the single INSTANCE, that casts each received object to
 * Boolean and passes it to SpecialComboActivity.access$1000.
 */
package com.quasator.thumbnailmaker.purchase;

import com.quasator.thumbnailmaker.util.ValueCallback;

public final class SpecialComboResultConsumer implements ValueCallback {
    public static final SpecialComboResultConsumer INSTANCE = new SpecialComboResultConsumer();

    private SpecialComboResultConsumer() {
    }

    @Override
    public final void accept(Object object) {
        SpecialComboActivity.access$1000((Boolean) object);
    }
}
