package com.quasator.thumbnailmaker.common;

/**
 * The guided sign-in. Nothing starts it, so it is never active and the account callbacks go to
 * TutorialHelper.
 */
public class SignInGuide {
    public static boolean isActive() {
        return false;
    }

    public static void onAccountSelected() {
    }

    public static void onAccountNotSelected() {
    }
}
