package com.quasator.thumbnailmaker.common;

/**
 * What a fonts purchase or restore does besides the toggle. The fonts' locks are read through
 * BillingItem.ALL_FONTS(_2).available(), so, as with TemplateActions and StickerActions, nothing
 * more is needed here.
 */
public class FontManager {
    public static void onFontsGranted() {
    }

    public static void onFontsRestored() {
    }
}
