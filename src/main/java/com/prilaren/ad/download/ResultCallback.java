/*
 * Declares a single-method callback that receives a result of type T.
 */
package com.prilaren.ad.download;

public interface ResultCallback<T> {
    void onResult(T o);
}
