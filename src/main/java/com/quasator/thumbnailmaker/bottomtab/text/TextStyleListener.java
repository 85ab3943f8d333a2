/*
 * Applies slider changes to the selected text item's colour value in the slot given by the
 * fragment's selectedIndex, then refreshes that item.
 */
package com.quasator.thumbnailmaker.bottomtab.text;

import com.quasator.thumbnailmaker.data.ColorManager;
import com.quasator.thumbnailmaker.view.ValueSlider;

class TextStyleListener implements ValueSlider.ValueChangeListener {
    final TextEditorFragment fragment;

    TextStyleListener(TextEditorFragment bottomTextEditorFragment) {
        this.fragment = bottomTextEditorFragment;
    }

    @Override
    public void onValueChanged(int progress, boolean isSkipSet) {
        // Nothing happens while no text is selected.
        if (fragment.getSelectedText() != null) {
            ColorManager.getInstance().setTextBeanColor(fragment.getThumbnailActivity().getEditor().selectedItem.strokeText.getTextBean(), fragment.selectedIndex, progress);
            fragment.getThumbnailActivity().getEditor().selectedItem.strokeText.refresh();
            // When isSkipSet is true, showTextColorPanel is also called with false and the same
            // selectedIndex.
            if (isSkipSet) {
                fragment.showTextColorPanel(false, fragment.selectedIndex);
            }
        }
    }
}
