/*
 * A generic supplier whose get returns a value of type T on demand.
 */
package com.quasator.thumbnailmaker.util;

public interface Provider<T> {
    T get();
}
