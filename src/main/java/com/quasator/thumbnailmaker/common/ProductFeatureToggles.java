package com.quasator.thumbnailmaker.common;

/**
 * Per-product hooks called by ProductGrantDispatcher. Ownership itself is kept by BillingItem,
 * so every method has an empty body, like TemplateActions and StickerActions.
 */
public class ProductFeatureToggles {
    public static void grantRemoveAds() {
    }

    public static void grantWatermark() {
    }

    public static void grantTemplates() {
    }

    public static void grantFonts() {
    }

    public static void grantStickers() {
    }

    public static void grantJuxtaposer() {
    }

    public static void revokeRemoveAds() {
    }

    public static void revokeWatermark() {
    }

    public static void revokeTemplates() {
    }

    public static void revokeFonts() {
    }

    public static void revokeStickers() {
    }

    public static void revokeJuxtaposer() {
    }

    public static void restoreRemoveAds() {
    }

    public static void restoreWatermark() {
    }

    public static void restoreTemplates() {
    }

    public static void restoreFonts() {
    }

    public static void restoreStickers() {
    }

    public static void restoreJuxtaposer() {
    }
}
