package com.quasator.thumbnailmaker.selectimage;

import com.quasator.thumbnailmaker.util.PicDisplayFragment;

/**
 * Hands a saved-banner pick to BannerPickerFragment.selectBanner. Stateless, so one shared INSTANCE.
 */
public final class BannerSelectListener implements PicDisplayFragment.OnPicSelectedListener {
    public static final BannerSelectListener INSTANCE = new BannerSelectListener();

    @Override
    public void onPicSelected(PicDisplayFragment fragment, String path) {
        BannerPickerFragment.selectBanner(fragment, path);
    }
}
