/*
 * Maps each BillingItem to one feature hook, with a base product and its _2 counterpart sharing a
 * case. Every hook has an empty body.
 */
package com.quasator.thumbnailmaker.common;

public class ProductFeatureActions {
    public static void enableAdFeature() {
    }

    public static void applyProductFeature(BillingItem x) {
        // A switch on a null BillingItem throws NullPointerException. Constants without a case,
        // such as VIP_PRO and VIP_PRO_2, fall to default and nothing is called.
        switch (x) {
            case REMOVE_ADS:
            case REMOVE_ADS_2:
                enableAdFeature();
                return;
            case REMOVE_WATERMARK:
            case REMOVE_WATERMARK_2:
                enableWatermarkFeature();
                return;
            case ALL_TEMPLATES:
            case ALL_TEMPLATES_2:
                enableTemplateFeature();
                return;
            case ALL_FONTS:
            case ALL_FONTS_2:
                enableFontFeature();
                return;
            case ALL_STICKERS:
            case ALL_STICKERS_2:
                enableStickerFeature();
                return;
            case PHOTO_JUXTAPOSER:
            case PHOTO_JUXTAPOSER_2:
                enablePhotoFeature();
                return;
            default:
        }
    }

    public static void enableFontFeature() {
    }

    public static void enablePhotoFeature() {
    }

    public static void enableStickerFeature() {
    }

    public static void enableTemplateFeature() {
    }

    public static void enableWatermarkFeature() {
    }
}
