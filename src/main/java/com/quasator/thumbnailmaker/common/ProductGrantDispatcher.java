/*
 * Applies the effect of a BillingItem when it is granted, revoked or restored. Each switch treats
 * a base product and its _2 counterpart alike. On grant and restore, most products first call a
 * helper (tutorial, template, font or sticker) and then the matching ProductFeatureToggles method;
 * revoke calls only the toggle. VIP_PRO and VIP_PRO_2 are handled only by restoreProduct. Items
 * without a case fall to default and change nothing.
 */
package com.quasator.thumbnailmaker.common;

public class ProductGrantDispatcher {
    /**
     * For remove-ads products only the toggle is called; for the other five pairs the helper call
     * runs before the toggle.
     */
    public static void grantProduct(BillingItem x) {
        switch (x) {
            case REMOVE_ADS:
            case REMOVE_ADS_2:
                ProductFeatureToggles.grantRemoveAds();
                return;
            case REMOVE_WATERMARK:
            case REMOVE_WATERMARK_2:
                // The watermark grant notifies TutorialHelper first; restore uses
                // onWatermarkRestored instead.
                TutorialHelper.onWatermarkGranted();
                ProductFeatureToggles.grantWatermark();
                return;
            case ALL_TEMPLATES:
            case ALL_TEMPLATES_2:
                TemplateActions.enableTemplates();
                ProductFeatureToggles.grantTemplates();
                return;
            case ALL_FONTS:
            case ALL_FONTS_2:
                FontManager.onFontsGranted();
                ProductFeatureToggles.grantFonts();
                return;
            case ALL_STICKERS:
            case ALL_STICKERS_2:
                // Stickers call refreshStickers on grant, while the juxtaposer calls loadStickers.
                // Both are StickerActions methods with empty bodies.
                StickerActions.refreshStickers();
                ProductFeatureToggles.grantStickers();
                return;
            case PHOTO_JUXTAPOSER:
            case PHOTO_JUXTAPOSER_2:
                StickerActions.loadStickers();
                ProductFeatureToggles.grantJuxtaposer();
                return;
            default:
        }
    }

    /**
     * Revocation never calls the helpers used on grant or restore; for each of the six product
     * pairs it only calls the matching revoke toggle.
     */
    public static void revokeProduct(BillingItem x) {
        switch (x) {
            case REMOVE_ADS:
            case REMOVE_ADS_2:
                ProductFeatureToggles.revokeRemoveAds();
                return;
            case REMOVE_WATERMARK:
            case REMOVE_WATERMARK_2:
                ProductFeatureToggles.revokeWatermark();
                return;
            case ALL_TEMPLATES:
            case ALL_TEMPLATES_2:
                ProductFeatureToggles.revokeTemplates();
                return;
            case ALL_FONTS:
            case ALL_FONTS_2:
                ProductFeatureToggles.revokeFonts();
                return;
            case ALL_STICKERS:
            case ALL_STICKERS_2:
                ProductFeatureToggles.revokeStickers();
                return;
            case PHOTO_JUXTAPOSER:
            case PHOTO_JUXTAPOSER_2:
                ProductFeatureToggles.revokeJuxtaposer();
                return;
            default:
        }
    }

    /**
     * Restore handles seven pairs: the six toggled products plus VIP_PRO.
     */
    public static void restoreProduct(BillingItem x) {
        switch (x) {
            case REMOVE_ADS:
            case REMOVE_ADS_2:
                ProductFeatureToggles.restoreRemoveAds();
                return;
            case REMOVE_WATERMARK:
            case REMOVE_WATERMARK_2:
                TutorialHelper.onWatermarkRestored();
                ProductFeatureToggles.restoreWatermark();
                return;
            case ALL_TEMPLATES:
            case ALL_TEMPLATES_2:
                TemplateActions.refreshTemplates();
                ProductFeatureToggles.restoreTemplates();
                return;
            case ALL_FONTS:
            case ALL_FONTS_2:
                FontManager.onFontsRestored();
                ProductFeatureToggles.restoreFonts();
                return;
            case ALL_STICKERS:
            case ALL_STICKERS_2:
                // On restore, stickers use clearStickers and the juxtaposer uses enableStickers,
                // in place of the grant-time calls.
                StickerActions.clearStickers();
                ProductFeatureToggles.restoreStickers();
                return;
            case PHOTO_JUXTAPOSER:
            case PHOTO_JUXTAPOSER_2:
                StickerActions.enableStickers();
                ProductFeatureToggles.restoreJuxtaposer();
                return;
            case VIP_PRO:
            case VIP_PRO_2:
                // VIP restoration only notifies TutorialHelper and calls no ProductFeatureToggles
                // method.
                TutorialHelper.onVipRestored();
                return;
            default:
        }
    }
}
