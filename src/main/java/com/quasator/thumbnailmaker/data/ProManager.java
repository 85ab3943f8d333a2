/*
 * Supplies, through an eagerly created singleton, the fixed list of pro features with their icon
 * and description, plus a map from store SKU string back to its BillingItem. Both are built on
 * first request and reused afterwards. The map holds nine items, including filter, brush and
 * shape, which have no entry in the six-item feature list.
 */
package com.quasator.thumbnailmaker.data;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.bean.ProBean;
import com.quasator.thumbnailmaker.common.BillingItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProManager {
    private static final ProManager instance = new ProManager();

    public static ProManager getInstance() {
        return instance;
    }

    private List<ProBean> proItems;
    private Map<String, BillingItem> proItemsBySku;

    private ProManager() {
    }

    /**
     * The list keeps insertion order: watermark, fonts, templates, cutout, stickers, then ads.
     */
    private void loadProItems() {
        proItems = new ArrayList<>();
        proItems.add(new ProBean(BillingItem.REMOVE_WATERMARK_2, R.mipmap.vip_features_1, R.string.pro_item_desc_no_watermark));
        proItems.add(new ProBean(BillingItem.ALL_FONTS_2, R.mipmap.vip_features_2, R.string.pro_item_desc_font));
        proItems.add(new ProBean(BillingItem.ALL_TEMPLATES_2, R.mipmap.vip_features_3, R.string.pro_item_desc_template));
        proItems.add(new ProBean(BillingItem.PHOTO_JUXTAPOSER_2, R.mipmap.vip_features_4, R.string.pro_item_desc_cutout));
        proItems.add(new ProBean(BillingItem.ALL_STICKERS_2, R.mipmap.vip_features_5, R.string.pro_item_desc_sticker));
        proItems.add(new ProBean(BillingItem.REMOVE_ADS_2, R.mipmap.vip_features_6, R.string.pro_item_desc_other));
    }

    public List<ProBean> getProItems() {
        if (proItems == null) {
            loadProItems();
        }
        return proItems;
    }

    /**
     * Keys come from getSKU(). If two items returned the same SKU, only the later one would
     * remain.
     */
    private void indexProItems() {
        proItemsBySku = new HashMap<>();
        proItemsBySku.put(BillingItem.ALL_TEMPLATES_2.getSKU(), BillingItem.ALL_TEMPLATES_2);
        proItemsBySku.put(BillingItem.ALL_STICKERS_2.getSKU(), BillingItem.ALL_STICKERS_2);
        proItemsBySku.put(BillingItem.PHOTO_JUXTAPOSER_2.getSKU(), BillingItem.PHOTO_JUXTAPOSER_2);
        proItemsBySku.put(BillingItem.REMOVE_WATERMARK_2.getSKU(), BillingItem.REMOVE_WATERMARK_2);
        proItemsBySku.put(BillingItem.REMOVE_ADS_2.getSKU(), BillingItem.REMOVE_ADS_2);
        proItemsBySku.put(BillingItem.ALL_FONTS_2.getSKU(), BillingItem.ALL_FONTS_2);
        proItemsBySku.put(BillingItem.ALL_FILTER_2.getSKU(), BillingItem.ALL_FILTER_2);
        proItemsBySku.put(BillingItem.ALL_BRUSH_2.getSKU(), BillingItem.ALL_BRUSH_2);
        proItemsBySku.put(BillingItem.ALL_SHAPE_2.getSKU(), BillingItem.ALL_SHAPE_2);
    }

    public Map<String, BillingItem> getProItemsBySku() {
        if (proItemsBySku == null) {
            indexProItems();
        }
        return proItemsBySku;
    }
}
