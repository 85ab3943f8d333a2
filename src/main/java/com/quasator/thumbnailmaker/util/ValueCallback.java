/*
 * A single-method callback that receives one value of type T.
 */
package com.quasator.thumbnailmaker.util;

public interface ValueCallback<T> {

    void accept(T value);

}
