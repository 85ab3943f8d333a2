/*
 * Lazily loads the gradient texture list from a bundled JSON asset and indexes it by image name,
 * through one shared instance. getTexturesByImage builds its map from getTextures, so calling
 * either one triggers the asset read on first use.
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

public class TextureCache {
    private final String jsonPath = "texture/texture.json";

    private List<GradientBean> textures;
    private Map<String, GradientBean> texturesByImage;

    private static final TextureCache instance = new TextureCache();
    private TextureCache() {}

    public static TextureCache getInstance() { return instance; }

    private void loadTextures() {
        textures = new ArrayList<>();
        String json = FileUtil.readAssetText(jsonPath);
        // A missing or empty asset leaves an empty list, so later calls see a non-null list and do
        // not read the asset again.
        if (!TextUtils.isEmpty(json)) {
            textures = JSON.parseArray(json, GradientBean.class);
        }
    }

    private void buildImageMap() {
        texturesByImage = new HashMap<>();
        for (GradientBean textureBean : getTextures()) {
            // If two textures share an image name, the later entry in the list replaces the
            // earlier one in the map.
            texturesByImage.put(textureBean.getImageName(), textureBean);
        }
    }

    public List<GradientBean> getTextures() {
        if (textures == null) loadTextures();
        return textures;
    }

    public Map<String, GradientBean> getTexturesByImage() {
        if (texturesByImage == null) buildImageMap();
        return texturesByImage;
    }
}
