/*
 * Empty fragment carrying a static volatile flag shared by all instances.
 */
package com.quasator.thumbnailmaker.bottomtab.text;

import androidx.fragment.app.Fragment;

public class TextPanelFragment extends Fragment {
    public static volatile boolean sReady;
}
