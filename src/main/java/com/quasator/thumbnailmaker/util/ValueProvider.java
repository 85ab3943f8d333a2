/*
 * Generic supplier: get returns a value of type T on demand.
 */
package com.quasator.thumbnailmaker.util;

public interface ValueProvider<T> {
    T get();
}
