/*
 * Process-wide singleton holding one int index for callers to share; it starts at 0, and set does
 * no range check.
 */
package com.quasator.thumbnailmaker.data;

public class SelectedIndexHolder {

    private static final SelectedIndexHolder instance = new SelectedIndexHolder();

    public static SelectedIndexHolder getInstance() {
        return instance;
    }

    private SelectedIndexHolder() { }

    private int selectedIndex;

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }
}
