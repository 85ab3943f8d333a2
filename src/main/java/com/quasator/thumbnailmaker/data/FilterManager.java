/*
 * Loads filter groups from the downloaded filter JSON, falling back to the bundled asset. From
 * them it derives a map from item file name to item, with each item given a BitmapFilter, and a
 * flat list of grid rows. The filters and the item map load together and lazily, while the display
 * rows are rebuilt on each getDisplayItems call. The filter menu map is read separately from its
 * own asset.
 */
package com.quasator.thumbnailmaker.data;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.quasator.thumbnailmaker.bean.FilterBean;
import com.quasator.thumbnailmaker.bean.FilterDisplayBean;
import com.quasator.thumbnailmaker.bottomtab.filter.BitmapFilter;
import com.quasator.thumbnailmaker.util.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FilterManager {

    private static final FilterManager instance = new FilterManager();

    public static FilterManager getInstance() {
        return instance;
    }

    private FilterManager() { }

    // 滤镜列表
    private List<FilterBean> filters;
    /**
     * Rows of up to columnCount items from one group, with marker entries placed between groups.
     */
    private List<FilterDisplayBean> filterDisplayItems;
    // 每行显示的滤镜数
    private int columnCount;
    private Map<String, String> filterMenuMap;
    // 按文件名索引的滤镜项
    private Map<String, FilterBean.ItemBean> filterItemMap;

    public Map<String, FilterBean.ItemBean> getItemMap() {
        if(filterItemMap == null) {
            loadFilters();
        }
        return filterItemMap;
    }

    /**
     * Rebuilds the rows on every call, so a new column count takes effect at once.
     */
    public List<FilterDisplayBean> getDisplayItems(int columnCount) {
        setColumnCount(columnCount);
        buildDisplayItems(columnCount);
        return filterDisplayItems;
    }

    /**
     * Uses two columns only when no rows have been built yet; otherwise it returns the last built
     * rows, whatever column count they used.
     */
    public List<FilterDisplayBean> getDisplayItemsOrDefault() {
        if(filterDisplayItems == null) {
            return getDisplayItems(2);
        }
        return filterDisplayItems;
    }

    public List<FilterBean> getFilters() {
        if(filters == null) {
            loadFilters();
        }
        return filters;
    }

    /**
     * Parsed once from filter/filter_menu.json and cached.
     */
    public Map<String, String> getFilterMenu() {
        if(filterMenuMap == null) {
            String filterMenuJson = FileUtil.readAssetText("filter/filter_menu.json");
            filterMenuMap = (Map<String, String>) JSON.parse(filterMenuJson);
        }
        return filterMenuMap;
    }

    public void setFilters(List<FilterBean> filters) {
        this.filters = filters;
    }

    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
    }

    /**
     * If the chosen text fails to parse, or indexing throws, the bundled asset is parsed and
     * indexed instead; a failure in that fallback is not caught here.
     */
    public void loadFilters() {
        try {
            String filterJsonText = readFilterJson();
            List<FilterBean> filters = JSON.parseArray(filterJsonText, FilterBean.class);
            setFilters(filters);
            indexItems(filters);
        } catch (Exception e) {
            List<FilterBean> assetFilters = JSON.parseArray(
                    FileUtil.readAssetText("filter/thumbnail maker filters.json"), FilterBean.class);
            setFilters(assetFilters);
            indexItems(assetFilters);
        }
    }

    /**
     * Replaces the whole map. Items that share a file name overwrite earlier ones, and every item
     * gets a new BitmapFilter.
     */
    private void indexItems(List<FilterBean> filters) {
        filterItemMap = new HashMap<>();
        for (FilterBean filterBean : filters) {
            for (FilterBean.ItemBean itemBean : filterBean.getItem()) {
                filterItemMap.put(itemBean.getFilename(), itemBean);
                attachBitmapFilter(itemBean);
            }
        }
    }

    /**
     * The file name always goes into the alpha list, while the LUT list and the first constructor
     * flag are filled only when a LUT is given.
     */
    private void attachBitmapFilter(FilterBean.ItemBean itemBean) {
        List<String> lutPaths = new ArrayList<>();
        List<String> alphaPaths = new ArrayList<>();

        alphaPaths.add(itemBean.getFilename());
        if (!TextUtils.isEmpty(itemBean.getLut())) {
            lutPaths.add(itemBean.getLut());
        }
        itemBean.setBitmapFilter(new BitmapFilter(!TextUtils.isEmpty(itemBean.getLut()),
                itemBean.getFilename(), lutPaths, alphaPaths, itemBean.isLocked()));
    }

    /**
     * Uses the downloaded file only when it exists and has text; a missing file, empty text or a
     * read error returns the bundled asset text.
     */
    public String readFilterJson() {
        try {
            File filterFile = new File(AppConfig.filterConfigPath);
            String filterJson = filterFile.exists() ? FileUtil.readFileText(AppConfig.filterConfigPath) : "";
            if (TextUtils.isEmpty(filterJson)) {
                return FileUtil.readAssetText("filter/thumbnail maker filters.json");
            }
            return filterJson;
        } catch (Exception e) {
            return FileUtil.readAssetText("filter/thumbnail maker filters.json");
        }
    }

    /**
     * Example with two groups of 5 and 2 items and two columns: rows [0,1], [2,3], [4], a marker,
     * then [0,1] and a marker. The final remove drops the trailing marker, so markers sit only
     * between groups.
     */
    private void buildDisplayItems(int columnCount) {
        filterDisplayItems = new ArrayList<>();

        for (FilterBean bean : getFilters()) {
            for (int i = 0; i < bean.getItem().size(); i += columnCount) {
                FilterDisplayBean displayBean = new FilterDisplayBean(false);
                List<FilterBean.ItemBean> rowItems = new ArrayList<>();
                for (int j = 0; j < columnCount; j++) {
                    int index = i + j;
                    if (index < bean.getItem().size()) {
                        rowItems.add(bean.getItem().get(index));
                    }
                }
                displayBean.setItemBeanList(rowItems);
                filterDisplayItems.add(displayBean);
            }
            // Add a marker item after each FilterBean group
            filterDisplayItems.add(new FilterDisplayBean(true));
        }
        // 去除最后一个
        filterDisplayItems.remove(filterDisplayItems.size() - 1);
    }

    /**
     * The last value passed to getDisplayItems or setColumnCount, and 0 until one of them runs.
     */
    public int getColumnCount() {
        return columnCount;
    }
}
