package com.quasator.thumbnailmaker.dialog;

/**
 * Holds the listener type of a dialog that reports one on/off state (ProgressDialog reports
 * whether loading had finished when the user left it).
 */
public class ToggleDialog {

    public interface ToggleListener {
        void onSwitchChanged(boolean checked);
    }
}
