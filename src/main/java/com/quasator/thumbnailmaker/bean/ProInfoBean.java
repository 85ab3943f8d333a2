/*
 * Mutable record of a filter name, a template name, a freeUse flag, five feature-use flags, an int
 * type and four lists of font, shape, sticker and text-colour image names. Each list getter
 * returns the stored list object itself and each setter stores the list passed in, so the caller
 * and this object share the same list. A fresh instance has null names and lists, false flags and
 * type 0.
 */
package com.quasator.thumbnailmaker.bean;

import java.util.List;

public class ProInfoBean {

    private String filterName;
    private String templateName;
    /**
     * Separate from the five use flags below; nothing in this class derives any flag from the
     * others.
     */
    private boolean freeUse;
    private boolean useJuxtaposer;
    private boolean useTextTransform;
    private boolean useTextOutBlur;
    private boolean useTextureBrush;
    private boolean useTextBackground;
    /**
     * No constants for this code are declared here, so its meaning lives with the callers.
     */
    private int type;
    /**
     * Each list stays null until its setter runs, so readers must handle null as well as an empty
     * list.
     */
    private List<String> fontNames;
    private List<String> shapeNames;
    private List<String> stickerNames;
    private List<String> textColorImages;

    public String getFilterName() {
        return filterName;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public boolean isFreeUse() {
        return freeUse;
    }

    public void setFreeUse(boolean freeUse) {
        this.freeUse = freeUse;
    }

    public boolean isUseJuxtaposer() {
        return useJuxtaposer;
    }

    public void setUseJuxtaposer(boolean useJuxtaposer) {
        this.useJuxtaposer = useJuxtaposer;
    }

    public boolean isUseTextTransform() {
        return useTextTransform;
    }

    public void setUseTextTransform(boolean useTextTransform) {
        this.useTextTransform = useTextTransform;
    }

    public boolean isUseTextOutBlur() {
        return useTextOutBlur;
    }

    public void setUseTextOutBlur(boolean useTextOutBlur) {
        this.useTextOutBlur = useTextOutBlur;
    }

    public boolean isUseTextureBrush() {
        return useTextureBrush;
    }

    public void setUseTextureBrush(boolean useTextureBrush) {
        this.useTextureBrush = useTextureBrush;
    }

    public boolean isUseTextBackground() {
        return useTextBackground;
    }

    public void setUseTextBackground(boolean useTextBackground) {
        this.useTextBackground = useTextBackground;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<String> getFontNames() {
        return fontNames;
    }

    public void setFontNames(List<String> fontNames) {
        this.fontNames = fontNames;
    }

    public List<String> getShapeNames() {
        return shapeNames;
    }

    public void setShapeNames(List<String> shapeNames) {
        this.shapeNames = shapeNames;
    }

    public List<String> getStickerNames() {
        return stickerNames;
    }

    public void setStickerNames(List<String> stickerNames) {
        this.stickerNames = stickerNames;
    }

    public List<String> getTextColorImages() {
        return textColorImages;
    }

    public void setTextColorImages(List<String> textColorImages) {
        this.textColorImages = textColorImages;
    }
}
