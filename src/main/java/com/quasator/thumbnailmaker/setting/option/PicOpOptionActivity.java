package com.quasator.thumbnailmaker.setting.option;

import com.quasator.thumbnailmaker.ThumbnailMakerActivity;

/**
 * The editor opened on a saved project (extras pic_path, type_ordinal, from_edit). Its posted
 * tasks mirror the editor's own: refreshPage loads the tabs, refresh redraws the board and runTask
 * refreshes the layer list.
 */
public class PicOpOptionActivity extends ThumbnailMakerActivity {

    public void refreshPage() {
        loadPages();
    }

    public void refresh() {
        refreshViews();
    }

    public static void runTask(PicOpOptionActivity activity) {
        refreshCache(activity);
    }
}
