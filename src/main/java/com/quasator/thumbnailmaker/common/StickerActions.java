/*
 * Five static sticker methods, each with an empty body, so calling any of them has no effect.
 */
package com.quasator.thumbnailmaker.common;

public class StickerActions {
    public static void loadStickers() {
    }

    public static void loadStickersFor(int i) {
    }

    public static void enableStickers() {
    }

    public static void refreshStickers() {
    }

    public static void clearStickers() {
    }
}
