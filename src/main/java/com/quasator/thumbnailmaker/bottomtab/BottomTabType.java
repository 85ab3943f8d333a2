package com.quasator.thumbnailmaker.bottomtab;

import android.view.View;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.ThumbnailMakerActivity;
import com.quasator.thumbnailmaker.bean.TextBean;
import com.quasator.thumbnailmaker.bottomtab.adjust.BrightnessContrastFragment;
import com.quasator.thumbnailmaker.bottomtab.cover.CoverFragment;
import com.quasator.thumbnailmaker.bottomtab.filter.FilterFragment;
import com.quasator.thumbnailmaker.bottomtab.scrawl.ScrawlFragment;
import com.quasator.thumbnailmaker.bottomtab.shape.ShapeFragment;
import com.quasator.thumbnailmaker.bottomtab.sticker.StickerFragment;
import com.quasator.thumbnailmaker.bottomtab.template.TemplateTabFragment;
import com.quasator.thumbnailmaker.bottomtab.text.TextEditorFragment;
import com.quasator.thumbnailmaker.common.DataHolder;
import com.quasator.thumbnailmaker.top.PaintBoardFrameLayout;

/**
 * The tabs of the editor's bottom bar. Each gives the page fragment (built by reflection, so it
 * needs a no-arg constructor), the tab icon, and what the board does when the page is shown or
 * left and when the page picks something.
 */
public enum BottomTabType {
    TEMPLATE(TemplateTabFragment.class, R.drawable.editor_tab_template) {
        /**
         * data is an index into the template list; the board switches to that template and keeps
         * the photos already in the cells.
         */
        @Override
        public void onDataSelected(ThumbnailMakerActivity activity, BaseFragment fragment, Object data) {
            if (activity == null) return;
            PaintBoardFrameLayout.currentTemplate = (Integer) data;
            activity.getPaintBoard().setTemplate((Integer) data);
        }
    },
    COVER(CoverFragment.class, R.drawable.editor_tab_cover) {
        /**
         * data is an index into the cover list. A cover is a picture format: the board takes its
         * proportions and keeps a single cell with its photo.
         */
        @Override
        public void onDataSelected(ThumbnailMakerActivity activity, BaseFragment fragment, Object data) {
            int index = (Integer) data;
            if (activity == null || index < 0 || index >= DataHolder.getInstance().getCovers().size()) return;
            activity.applyCover(DataHolder.getInstance().getCovers().get(index));
            PaintBoardFrameLayout.currentTemplate = index;
            PaintBoardFrameLayout.templateIndex = index;
        }
    },
    TEXT(TextEditorFragment.class, R.drawable.editor_tab_text) {
        /**
         * A tap on the tab while no text layer is chosen starts a new text, chosen, with its input
         * open; the input shows the placeholder all selected, so typing replaces it.
         */
        @Override
        public boolean onTabIndicatorItemClick(ThumbnailMakerActivity activity, BaseFragment fragment, View view, int position) {
            if (activity == null) return false;
            PaintBoardFrameLayout board = activity.getPaintBoard();
            if (board.selectedItem == null || board.selectedItem.isText) {
                TextBean bean = new TextBean();
                bean.setText("Type Here");
                bean.setTextSize(38);
                board.addText(bean, null).setSelect(true);
                if (fragment instanceof TextEditorFragment) ((TextEditorFragment) fragment).showTextInput();
            }
            return false;
        }
    },
    STICKER(StickerFragment.class, R.drawable.editor_tab_sticker),
    FILTER(FilterFragment.class, R.drawable.editor_tab_filter),
    ADJUST(BrightnessContrastFragment.class, R.drawable.editor_tab_adjust) {
        @Override
        public void onPageShowed(ThumbnailMakerActivity activity, BaseFragment fragment, int position) {
            super.onPageShowed(activity, fragment, position);
            if (fragment instanceof BrightnessContrastFragment) ((BrightnessContrastFragment) fragment).syncSeekBars();
        }
    },
    SCRAWL(ScrawlFragment.class, R.drawable.editor_tab_scrawl) {
        /**
         * Drawing is possible only while this page is showing.
         */
        @Override
        public void onPageShowed(ThumbnailMakerActivity activity, BaseFragment fragment, int position) {
            super.onPageShowed(activity, fragment, position);
            if (activity != null) activity.getPaintBoard().paintView.drawEnabled = true;
        }

        @Override
        public void onPageLeaved(ThumbnailMakerActivity activity, BaseFragment fragment, int position) {
            if (activity != null) activity.getPaintBoard().paintView.drawEnabled = false;
        }

        /**
         * data is the ScrawlConfig; new strokes read it, so a change only needs drawing switched on.
         */
        @Override
        public void onDataSelected(ThumbnailMakerActivity activity, BaseFragment fragment, Object data) {
            if (activity != null) activity.getPaintBoard().paintView.drawEnabled = true;
        }

        @Override
        public void onBtnUndoClicked(BaseFragment fragment) {
            if (fragment.getThumbnailActivity() != null) fragment.getThumbnailActivity().getPaintBoard().paintView.undo();
        }

        @Override
        public void onBtnDoneClicked(BaseFragment fragment) {
            if (fragment.getThumbnailActivity() != null) fragment.getThumbnailActivity().getPaintBoard().paintView.drawEnabled = false;
        }
    },
    SHAPE(ShapeFragment.class, R.drawable.editor_tab_shape);

    private final Class<?> fragCls;
    private final int tabIconResId;

    BottomTabType(Class<?> fragCls, int tabIconResId) {
        this.fragCls = fragCls;
        this.tabIconResId = tabIconResId;
    }

    public Class<?> getFragCls() {
        return fragCls;
    }

    public int getTabIconResId() {
        return tabIconResId;
    }

    public void onPageShowed(ThumbnailMakerActivity activity, BaseFragment fragment, int position) {
        // a page made by the pager gets this before its view exists; it is shown again once it has one
        if (fragment != null && fragment.getView() != null) fragment.onTabShown();
    }

    public void onPageLeaved(ThumbnailMakerActivity activity, BaseFragment fragment, int position) {
    }

    /**
     * Returning true keeps the indicator from switching to the tab.
     */
    public boolean onTabIndicatorItemClick(ThumbnailMakerActivity activity, BaseFragment fragment, View view, int position) {
        return false;
    }

    public void onDataSelected(ThumbnailMakerActivity activity, BaseFragment fragment, Object data) {
    }

    public void onBtnUndoClicked(BaseFragment fragment) {
    }

    public void onBtnDoneClicked(BaseFragment fragment) {
    }
}
