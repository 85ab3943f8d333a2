/*
 * Five static methods taking an int, each with an empty body, so calling any of them has no
 * effect.
 */
package com.quasator.thumbnailmaker.common;

public class CountActions {
    public static void stepOne(int i) {
    }

    public static void stepTwo(int i) {
    }

    public static void stepThree(int i) {
    }

    public static void stepFour(int i) {
    }

    public static void stepFive(int i) {
    }
}
