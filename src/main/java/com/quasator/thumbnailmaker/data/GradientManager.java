/*
 * Loads gradient definitions from gradient/gradient.json on first request and indexes them by
 * image name, inside one eagerly created singleton.
 */
package com.quasator.thumbnailmaker.data;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.quasator.thumbnailmaker.bean.GradientBean;
import com.quasator.thumbnailmaker.util.FileUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GradientManager {
    private static final GradientManager instance = new GradientManager();

    public static GradientManager getInstance() {
        return instance;
    }

    private List<GradientBean> gradients;
    private Map<String, GradientBean> gradientsByName;
    private final String gradientJsonPath = "gradient/gradient.json";

    private GradientManager() {
    }

    /**
     * If the asset text is empty, the list stays empty. Otherwise the parsed list replaces it.
     */
    private void loadGradients() {
        gradients = new ArrayList<>();

        String json = FileUtil.readAssetText(gradientJsonPath);

        if (!TextUtils.isEmpty(json)) {
            gradients = JSON.parseArray(json, GradientBean.class);
        }
    }

    public List<GradientBean> getGradients() {
        if (gradients == null) {
            loadGradients();
        }
        return gradients;
    }

    private void indexGradients() {
        gradientsByName = new HashMap<>();
        // When image names repeat, the later entry overwrites the earlier one in the index.
        for (GradientBean gradient : getGradients()) {
            gradientsByName.put(gradient.getImageName(), gradient);
        }
    }

    public Map<String, GradientBean> getGradientsByName() {
        if (gradientsByName == null) {
            indexGradients();
        }
        return gradientsByName;
    }

}
