package com.quasator.thumbnailmaker.common;

import com.quasator.thumbnailmaker.util.ValueCallback;

public final class IntegerConsumer implements ValueCallback {
    private final int value;

    public IntegerConsumer(int value) {
        this.value = value;
    }

    /**
     * o must be an Integer or null. A Long or any other type throws ClassCastException.
     */
    @Override
    public final void accept(Object o) {
        MyApplication.onLuckyUserProbability(value, (Integer) o);
    }
}
