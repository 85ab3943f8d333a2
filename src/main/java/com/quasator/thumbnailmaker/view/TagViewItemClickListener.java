/*
 * Click listener for the halves of a split tag chip: it passes the original full tag text to
 * TagView.onTagTextClick, so either fragment selects the whole tag.
 */
package com.quasator.thumbnailmaker.view;

import android.view.View;

import com.quasator.thumbnailmaker.bean.TagBean;

public final class TagViewItemClickListener implements View.OnClickListener {
    private final TagView tagView;
    private final TagBean tagBean;
    private final String text;

    public TagViewItemClickListener(TagView tagView, TagBean tagBean, String temp) {
        this.tagView = tagView;
        this.tagBean = tagBean;
        this.text = temp;
    }

    @Override
    public final void onClick(View view) {
        tagView.onTagTextClick(tagBean, text, view);
    }
}
