/*
 * Lazily loads the home-screen categories from the downloaded home_category.json, falling back to
 * the bundled template asset. From them it derives a flat list of featured items tagged
 * "Thumbnail". That list is built through getCategories, so asking for it first also loads the
 * categories.
 */
package com.quasator.thumbnailmaker.data;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.quasator.thumbnailmaker.bean.CategoryBean;
import com.quasator.thumbnailmaker.util.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class HomeCategoryManager {

    private static final HomeCategoryManager instance = new HomeCategoryManager();

    public static HomeCategoryManager getInstance() {
        return instance;
    }

    private HomeCategoryManager() { }

    // 首页分类
    private List<CategoryBean> categories;
    // 首页分类中标记为Thumbnail的项
    private List<CategoryBean.FeaturedsBean> featuredItems;


    public List<CategoryBean> getCategories() {
        if(categories == null) {
            loadCategories();
        }
        return categories;
    }

    public List<CategoryBean.FeaturedsBean> getFeaturedItems() {
        if(featuredItems == null) {
            loadFeaturedItems();
        }
        return featuredItems;
    }

    public void setCategories(List<CategoryBean> categories) {
        this.categories = categories;
    }

    public void setFeaturedItems(List<CategoryBean.FeaturedsBean> featuredItems) {
        this.featuredItems = featuredItems;
    }

    /**
     * The downloaded file is used only if it exists and reads as non-empty text; otherwise the
     * asset is read. If parsing throws, the asset is parsed instead. If that also fails,
     * categories stays the empty list created at the start.
     */
    private void loadCategories() {
        categories = new ArrayList<>();
        try {
            File file = new File(AppConfig.homeCategoryConfigPath);
            String classificationJson = "";
            if (file.exists()) {
                classificationJson = FileUtil.readFileText(AppConfig.homeCategoryConfigPath);
            } else {
                classificationJson = FileUtil.readAssetText("template/home_category.json");
            }

            if (TextUtils.isEmpty(classificationJson)) {
                classificationJson = FileUtil.readAssetText("template/home_category.json");
            }
            categories = JSON.parseArray(classificationJson, CategoryBean.class);
            setCategories(categories);
        } catch (Exception e) {
            try {
                categories = JSON.parseArray(FileUtil.readAssetText("template/home_category.json"), CategoryBean.class);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Collects items from all categories in category order, using an exact, case-sensitive tag
     * match. Once built, the list is not recomputed when setCategories is called; only
     * setFeaturedItems replaces it.
     */
    private void loadFeaturedItems() {
        featuredItems = new ArrayList<>();

        for (CategoryBean categoryBean : getCategories()) {
            for (CategoryBean.FeaturedsBean featuredsBean : categoryBean.getFeatureds()) {
                if (featuredsBean.getTag().equals("Thumbnail")) {
                    featuredItems.add(featuredsBean);
                }
            }
        }

        setFeaturedItems(featuredItems);
    }

}
