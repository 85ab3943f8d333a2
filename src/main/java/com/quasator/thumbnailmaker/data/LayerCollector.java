/*
 * Turns the children of the image-text container into a list of layer beans. Children flagged
 * isText become bitmap layers, taken from the image view's drawing cache when also flagged
 * isShape. All other children become text layers carrying a copied, rescaled text bean.
 */
package com.quasator.thumbnailmaker.data;

import android.widget.FrameLayout;

import com.quasator.thumbnailmaker.bean.LayerBean;
import com.quasator.thumbnailmaker.bean.TextBean;
import com.quasator.thumbnailmaker.top.ImageText;
import com.quasator.thumbnailmaker.util.BitmapUtil;
import com.quasator.thumbnailmaker.util.DensityUtil;
import com.quasator.thumbnailmaker.util.ScreenMetrics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LayerCollector {
    private static final LayerCollector instance = new LayerCollector();

    public static LayerCollector getInstance() {
        return instance;
    }

    private LayerCollector() {
    }

    /**
     * Every child is cast to ImageText, and a child that fails the cast or throws is skipped
     * silently. Items with neither a bitmap nor a text bean are dropped.
     */
    public List<LayerBean> collectLayers(FrameLayout fl_image_text) {
        List<LayerBean> layers = new ArrayList<>();

        for (int i = 0; i < fl_image_text.getChildCount(); i++) {
            try {
                ImageText child = (ImageText) fl_image_text.getChildAt(i);
                LayerBean item;

                if (child.isText) {
                    item = new LayerBean(1, child.bitmap, null);
                    if (child.isShape) {
                        item = new LayerBean(1, BitmapUtil.copyDrawingCache(child.imageView), null);
                    }
                } else {
                    TextBean textBean = TextBean.copy(child.strokeText.getTextBean());
                    // Divides the text size by the ratio of screen width to 160 dp in pixels, so
                    // the stored size is relative to a 160 dp width.
                    textBean.setTextSize(textBean.getTextSize()
                            / (ScreenMetrics.instance.getScreenWidth() / DensityUtil.dpToPx(160.0F)));
                    item = new LayerBean(0, null, textBean);
                }

                if (item.getBitmap() != null || item.getTextBean() != null) {
                    layers.add(item);
                }

            } catch (Exception e) {
            }
        }

        // Reversing puts the last child, which a FrameLayout draws on top, first in the list.
        Collections.reverse(layers);
        return layers;
    }

}
