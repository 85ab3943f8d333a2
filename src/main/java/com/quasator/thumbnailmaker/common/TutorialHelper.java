package com.quasator.thumbnailmaker.common;

/**
 * Tutorial and purchase milestones. Every method has an empty body, like TemplateActions and
 * StickerActions.
 */
public class TutorialHelper {
    public static void onTutorialFinished() {
    }

    public static void onWatermarkGranted() {
    }

    public static void onWatermarkRestored() {
    }

    public static void onVipRestored() {
    }

    public static void onAccountSelected() {
    }

    public static void onAccountNotSelected() {
    }
}
