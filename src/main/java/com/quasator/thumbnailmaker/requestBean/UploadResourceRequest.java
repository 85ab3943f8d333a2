/*
 * Request body describing a resource to upload: its size, image and pack URLs, app and system
 * versions, tags, description and pay info, each held privately with a getter and setter.
 */
package com.quasator.thumbnailmaker.requestBean;

import java.util.List;

/**
 * There is no explicit constructor, so every field starts null and callers fill the ones they need
 * through setters.
 */
public class UploadResourceRequest {

    private String size;
    private String imageUrl;
    private String packUrl;
    private String appVersion;
    private String systemVersion;
    private List<String> tags;
    private String description;
    private String payInfo;

    public String getAppVersion() {
        return appVersion;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPackUrl() {
        return packUrl;
    }

    public String getPayInfo() {
        return payInfo;
    }

    public String getSize() {
        return size;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setPackUrl(String packUrl) {
        this.packUrl = packUrl;
    }

    public void setPayInfo(String payInfo) {
        this.payInfo = payInfo;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getSystemVersion() {
        return systemVersion;
    }

    public void setSystemVersion(String systemVersion) {
        this.systemVersion = systemVersion;
    }

    public List<String> getTags() {
        return tags;
    }

    /**
     * The list is stored as given, not copied, so later changes to it by the caller show through
     * getTags.
     */
    public void setTags(List<String> tags) {
        this.tags = tags;
    }
}
