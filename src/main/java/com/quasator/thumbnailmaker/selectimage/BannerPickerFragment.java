/*
 * Builds a two-column picker of saved banner images and returns the chosen path to the host
 * activity as its result. newBannerPicker packs the fragment arguments: the saved banner paths as
 * path items, the text shown when there are none, a shared selection listener and the cell shape.
 * selectBanner is the static step that ends the host activity with the chosen path.
 */
package com.quasator.thumbnailmaker.selectimage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.common.DataHolder;
import com.quasator.thumbnailmaker.common.MyApplication;
import com.quasator.thumbnailmaker.util.ItemComparator;
import com.quasator.thumbnailmaker.util.PicDisplayFragment;

import java.util.ArrayList;

public class BannerPickerFragment extends PicDisplayFragment {

    /**
     * Does nothing when the host activity is gone or the path is null. Otherwise the host finishes
     * with RESULT_OK and an intent carrying the path and source type 4.
     */
    static void selectBanner(PicDisplayFragment fragment, String path) {
        Activity activity = fragment.getHostActivity();
        if (activity != null && path != null) {
            Intent intent = new Intent();
            intent.putExtra("selected_img_path", path);
            intent.putExtra("source_type", 4);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }

    public static BannerPickerFragment newBannerPicker() {
        String emptyText = MyApplication.getContext().getResources().getString(R.string.no_saved_banners);
        ArrayList<String> bannerPaths = DataHolder.getInstance().getThumbnailPaths();
        BannerSelectListener listener = BannerSelectListener.INSTANCE;

        BannerPickerFragment fragment = new BannerPickerFragment();

        Bundle args = new Bundle();
        args.putSerializable("pic_list", ItemComparator.toPathItems(bannerPaths));
        args.putString("empty_text", emptyText);
        args.putSerializable("on_pic_selected_listener", listener);
        // The cell ratio is 9/16, which is 0.5625, unlike the 1 used by the photo picker.
        args.putFloat("cell_ratio", 9f/16f);
        args.putInt("number_of_column", 2);
        fragment.setArguments(args);

        return fragment;
    }

}
