package com.quasator.thumbnailmaker;

import android.content.Intent;
import android.graphics.Matrix;
import android.text.TextUtils;

import com.quasator.thumbnailmaker.adapter.CutoutBgAdapter;
import com.quasator.thumbnailmaker.dialog.CutoutBgDialog;
import com.quasator.thumbnailmaker.dialog.CutoutDialog;
import com.quasator.thumbnailmaker.juxtaposer.JuxtaposerLauncher;
import com.quasator.thumbnailmaker.selectimage.BgSelectActivity;
import com.quasator.thumbnailmaker.top.BgLayout;
import com.quasator.thumbnailmaker.util.BitmapUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The floating cut-out button's menu: add an image picks a new photo, cut out offers the photos of
 * the board's cells. The chosen photo opens in the cut screen over the board (request 666), and the
 * cut-out comes back as a new layer.
 */
class CutoutCallback implements CutoutDialog.Listener, CutoutBgAdapter.BgListener {
    final ThumbnailMakerActivity activity;

    CutoutCallback(ThumbnailMakerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAddImage() {
        activity.startActivityForResult(new Intent(activity, BgSelectActivity.class), ThumbnailMakerActivity.REQUEST_CUTOUT_PHOTO);
    }

    @Override
    public void onCutout() {
        List<String> photos = new ArrayList<>();
        for (BgLayout bgLayout : activity.getEditLayout().regions) {
            if (!TextUtils.isEmpty(bgLayout.bgImage.getOriginalPath())) photos.add(bgLayout.bgImage.getOriginalPath());
        }
        // With no photo on the board there is nothing to choose from, so one is picked instead.
        if (photos.isEmpty()) {
            onAddImage();
        } else {
            new CutoutBgDialog(activity, photos, this).show();
        }
    }

    @Override
    public void onBgSelected(String bgFilePath) {
        JuxtaposerLauncher.launchCutForeground(activity, 666, BitmapUtil.decodeFileScaled(bgFilePath), activity.getEditLayout().getBgImage(), new Matrix());
    }
}
