/*
 * Loads sticker categories from a local config file, falling back to the bundled
 * stickers/sticker.json asset, and derives three views from them. These are a map of items by
 * name, a list of items whose image exists either as an asset or in the sticker directory, and
 * display rows that split each category into fixed-width rows separated by dividers. Loading is
 * lazy and is started by whichever getter first finds its field null. Display rows are rebuilt on
 * each getDisplayBeans call with the given column count, and menu names come separately from
 * stickers/sticker_menu.json.
 */
package com.quasator.thumbnailmaker.data;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.quasator.thumbnailmaker.bean.StickerBean;
import com.quasator.thumbnailmaker.bean.StickerBean.ItemBean;
import com.quasator.thumbnailmaker.bean.StickerDisplayBean;
import com.quasator.thumbnailmaker.util.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StickerManager {

    private static final StickerManager instance = new StickerManager();

    public static StickerManager getInstance() {
        return instance;
    }

    private StickerManager() {
    }

    private List<StickerBean> stickerBeans;

    /**
     * 所有的贴纸分类下面item
     */
    private Map<String, ItemBean> itemsByName;

    /**
     * 贴纸菜单的名字，读取自sticker_menu.json
     */
    private Map<String, String> menuNames;

    private final String defaultStickerPath = "stickers/sticker.json";

    /**
     * 展示的一行有多少列
     */
    private int columnCount;

    /**
     * 按分类分行后的贴纸
     */
    private List<StickerDisplayBean> displayBeans;

    /**
     * 可用的贴纸
     */
    private List<ItemBean> availableItems;

    /**
     * Asset copies win: the path is set to the asset location when that asset exists, otherwise to
     * the sticker directory file. Items found in neither place are left out and keep their
     * previous path.
     */
    private void filterExistingItems(List<StickerBean> beans) {
        availableItems = new ArrayList<>();
        for (StickerBean bean : beans) {
            for (ItemBean item : bean.getItem()) {
                if (FileUtil.assetExists("stickers/" + item.getName())) {
                    item.setPath("stickers/" + item.getName());
                    availableItems.add(item);
                } else {
                    if (FileUtil.exists(AppConfig.stickerDirPath + item.getName())) {
                        item.setPath(AppConfig.stickerDirPath + item.getName());
                        availableItems.add(item);
                    }
                }
            }
        }
    }

    /**
     * Example: 5 items with 2 columns give rows [0,1], [2,3] and [4], then a divider. columnCount
     * must be at least 1, or the loop never advances. With no category the result is an empty
     * list.
     */
    private void buildDisplayBeans(int columnCount) {
        displayBeans = new ArrayList<>();
        for (StickerBean stickerBean : getStickerBeans()) {
            for (int i = 0; i < stickerBean.getItem().size(); i += columnCount) {
                // false marks a row of items; the true form added after each category is a divider
                // with no items.
                StickerDisplayBean bean = new StickerDisplayBean(false);
                List<ItemBean> itemBeans = new ArrayList<>();
                for (int j = 0; j < columnCount; j++) {
                    int index = i + j;
                    // Guards the last row of a category, which may hold fewer than columnCount
                    // items.
                    if (index < stickerBean.getItem().size()) {
                        itemBeans.add(stickerBean.getItem().get(index));
                    }
                }
                bean.setItemBeanList(itemBeans);
                displayBeans.add(bean);
            }
            // 添加一个分割线
            displayBeans.add(new StickerDisplayBean(true));
        }
        // 删除最后一个分割线
        if (!displayBeans.isEmpty()) {
            displayBeans.remove(displayBeans.size() - 1);
        }
    }

    /**
     * 从json读出来的item建立一个map，key是name，value是这个item
     */
    private void indexItems(List<StickerBean> beans) {
        itemsByName = new HashMap<>();
        for (StickerBean bean : beans) {
            for (ItemBean item : bean.getItem()) {
                // If two categories share an item name, the item read last replaces the earlier
                // one.
                itemsByName.put(item.getName(), item);
            }
        }
    }

    /**
     * Order matters: the beans are stored first, then indexed, then filtered. A failure partway
     * loads the bundled asset instead; a failure there leaves the later fields null, so their
     * getters try loading again.
     */
    private void loadStickers() {
        try {
            String stickerStr = readStickerJson();
            List<StickerBean> beans = JSON.parseArray(stickerStr, StickerBean.class);
            setStickerBeans(beans);
            indexItems(beans);
            filterExistingItems(beans);
        } catch (Exception e) {
            // The fallback has no catch of its own, so an unreadable or invalid asset makes the
            // exception leave loadStickers and reach the calling getter.
            List<StickerBean> assetBeans = JSON.parseArray(FileUtil.readAssetText(defaultStickerPath), StickerBean.class);
            setStickerBeans(assetBeans);
            indexItems(assetBeans);
            filterExistingItems(assetBeans);
        }
    }

    /**
     * Stores the count and rebuilds the rows on every call, replacing any earlier list; the stored
     * count is used only by getColumnCount.
     */
    public List<StickerDisplayBean> getDisplayBeans(int columnCount) {
        setColumnCount(columnCount);
        buildDisplayBeans(columnCount);
        return displayBeans;
    }

    public void setStickerBeans(List<StickerBean> stickerBeans) {
        this.stickerBeans = stickerBeans;
    }

    public List<ItemBean> getAvailableItems() {
        if (availableItems == null) {
            loadStickers();
        }
        return availableItems;
    }

    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
    }

    /**
     * Returns the local config's text when the file exists and is non-empty, otherwise the asset's
     * text; an exception while reading the local file also falls back to the asset.
     */
    public String readStickerJson() {
        try {
            String localJson = "";
            File file = new File(AppConfig.stickerConfigPath);
            if (file.exists()) {
                localJson = FileUtil.readFileText(AppConfig.stickerConfigPath);
            }

            if (TextUtils.isEmpty(localJson)) {
                localJson = FileUtil.readAssetText(defaultStickerPath);
            }
            return localJson;
        } catch (Exception e) {
            return FileUtil.readAssetText(defaultStickerPath);
        }
    }

    public int getColumnCount() {
        return columnCount;
    }

    public List<StickerBean> getStickerBeans() {
        if (stickerBeans == null) {
            // An empty list is set before loading, so if loadStickers throws, later calls return
            // that empty list and do not retry.
            stickerBeans = new ArrayList<>();
            loadStickers();
        }
        return stickerBeans;
    }

    public Map<String, ItemBean> getItemsByName() {
        if (itemsByName == null) {
            loadStickers();
        }
        return itemsByName;
    }

    /**
     * Builds two-column rows only when no rows exist yet; otherwise it returns the rows from the
     * last build, whatever column count that build used.
     */
    public List<StickerDisplayBean> getDisplayBeansOrDefault() {
        return displayBeans == null ? getDisplayBeans(2) : displayBeans;
    }

    public Map<String, String> getMenuNames() {
        if (menuNames == null) {
            String menuStr = FileUtil.readAssetText("stickers/sticker_menu.json");
            // Read once and cached. The asset must parse to a JSON object, and the cast to a map
            // of strings is unchecked, so the values are not verified to be strings here.
            menuNames = (Map<String, String>) JSON.parse(menuStr);
        }
        return menuNames;
    }
}
