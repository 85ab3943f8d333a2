/*
 * Two static methods with empty bodies; calling either has no effect.
 */
package com.quasator.thumbnailmaker.common;

public class NoOpActions {
    public static void doNothing() {
    }

    public static void doNothingAlt() {
    }
}
