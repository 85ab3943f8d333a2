/*
 * Routes an int making-type code to show, hide, enable or disable panel actions by comparing it
 * with ThumbnailMakerActivity.MakingType ordinals. In all four dispatchers, the thumbnail ordinal
 * does nothing, and the cover and banner ordinals reach their own methods. Any other int,
 * including negative or out-of-range values, falls to the default method. Every target method has
 * an empty body.
 */
package com.quasator.thumbnailmaker.common;

import com.quasator.thumbnailmaker.ThumbnailMakerActivity;

public class MakingTypeActions {
    public static void showDefaultPanel() {
    }

    /**
     * The int must come from MakingType.ordinal(). Reordering the enum constants changes which
     * branch a stored number reaches.
     */
    public static void showPanelForType(int i) {
        if (i == ThumbnailMakerActivity.MakingType.MAKING_THUMBNAIL.ordinal()) {
            // thumbnails need no extra action
        } else if (i == ThumbnailMakerActivity.MakingType.MAKING_COVER.ordinal()) {
            showCoverPanel();
        } else if (i == ThumbnailMakerActivity.MakingType.MAKING_BANNER.ordinal()) {
            showBannerPanel();
        } else {
            showDefaultPanel();
        }
    }

    public static void hideDefaultPanel() {
    }

    /**
     * This mirrors showPanelForType branch for branch. A new making type needs a branch in all
     * four dispatchers to avoid landing in the default method.
     */
    public static void hidePanelForType(int i) {
        if (i == ThumbnailMakerActivity.MakingType.MAKING_THUMBNAIL.ordinal()) {
            // thumbnails need no extra action
        } else if (i == ThumbnailMakerActivity.MakingType.MAKING_COVER.ordinal()) {
            hideCoverPanel();
        } else if (i == ThumbnailMakerActivity.MakingType.MAKING_BANNER.ordinal()) {
            hideBannerPanel();
        } else {
            hideDefaultPanel();
        }
    }

    public static void enableDefaultPanel() {
    }

    /**
     * A value equal to MAKING_BANNER.ordinal() reaches enableBannerPanel; a value that matches
     * none of the three ordinals reaches enableDefaultPanel.
     */
    public static void enablePanelForType(int i) {
        if (i == ThumbnailMakerActivity.MakingType.MAKING_THUMBNAIL.ordinal()) {
            // thumbnails need no extra action
        } else if (i == ThumbnailMakerActivity.MakingType.MAKING_COVER.ordinal()) {
            enableCoverPanel();
        } else if (i == ThumbnailMakerActivity.MakingType.MAKING_BANNER.ordinal()) {
            enableBannerPanel();
        } else {
            enableDefaultPanel();
        }
    }

    public static void disableDefaultPanel() {
    }

    public static void disablePanelForType(int i) {
        if (i == ThumbnailMakerActivity.MakingType.MAKING_THUMBNAIL.ordinal()) {
            // thumbnails need no extra action
        } else if (i == ThumbnailMakerActivity.MakingType.MAKING_COVER.ordinal()) {
            disableCoverPanel();
        } else if (i == ThumbnailMakerActivity.MakingType.MAKING_BANNER.ordinal()) {
            disableBannerPanel();
        } else {
            disableDefaultPanel();
        }
    }

    /**
     * The banner and cover hooks below have empty bodies, so the dispatchers currently change
     * nothing on screen.
     */
    public static void showBannerPanel() {
    }

    public static void hideBannerPanel() {
    }

    public static void enableBannerPanel() {
    }

    public static void disableBannerPanel() {
    }

    public static void showCoverPanel() {
    }

    public static void hideCoverPanel() {
    }

    public static void enableCoverPanel() {
    }

    public static void disableCoverPanel() {
    }
}
