/*
 * Click listener for an unsplit tag chip: it passes the chip's TagBean to TagView.onTagClick,
 * which reports the bean's content.
 */
package com.quasator.thumbnailmaker.view;

import android.view.View;

import com.quasator.thumbnailmaker.bean.TagBean;

public final class TagViewTagClickListener implements View.OnClickListener {
    private final TagView tagView;
    private final TagBean tagBean;

    public TagViewTagClickListener(TagView tagView, TagBean tagBean) {
        this.tagView = tagView;
        this.tagBean = tagBean;
    }

    @Override
    public final void onClick(View view) {
        tagView.onTagClick(tagBean, view);
    }
}
