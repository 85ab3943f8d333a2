/*
 * Holds one downloadable resource entry: id, description, free flag, size text, pack and image
 * URLs, user, like count, template name, pay info, tags and a nested tag example. The two URL
 * getters rewrite the stored value each time they are read: when
 * OnlineConfig.useCdnDownloadFeatured is on and the URL contains the URL constant, that text is
 * swapped for CDN_URL. In every case the result then passes through HostOverride.url. The fields
 * keep the raw values, so the rewrite is redone on each call and follows the current state of the
 * flag.
 */
package com.quasator.thumbnailmaker.bean;

import com.quasator.thumbnailmaker.common.OnlineConfig;
import com.quasator.thumbnailmaker.network.HostOverride;

import java.util.List;

public class ResourceBean {
    private long resourceId;
    private String description;
    private boolean freeUse;
    private String size;
    private String packUrl;
    private String imageUrl;
    private User user;
    private int likeCnt;
    /**
     * The field name is capitalised; only getTemplateName and setTemplateName touch it.
     */
    private String TemplateName;
    private String payInfo;
    private List<String> tags;
    /**
     * Public as well as reachable through its getter and setter, so it can be replaced without
     * going through the setter.
     */
    public TagExample tagExample;

    /**
     * Matched as a substring, and String.replace swaps every occurrence, not just a leading one.
     */
    private final String URL = "https://resources.example";
    private final String CDN_URL = "https://cdn.example";

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        // Example: if the stored imageUrl is the URL constant followed by /a.png and the flag is
        // on, this returns HostOverride.url of CDN_URL followed by /a.png. With the flag off, or
        // with a null or non-matching URL, the raw value goes to HostOverride.url unchanged.
        if (imageUrl != null && imageUrl.contains(URL) && OnlineConfig.useCdnDownloadFeatured){
            return HostOverride.url(imageUrl.replace(URL, CDN_URL));
        }
        return HostOverride.url(imageUrl);
    }

    public int getLikeCnt() {
        return likeCnt;
    }

    public String getPackUrl() {
        // Same rule as getImageUrl, applied to the pack URL.
        if (packUrl != null && packUrl.contains(URL) && OnlineConfig.useCdnDownloadFeatured){
            return HostOverride.url(packUrl.replace(URL, CDN_URL));
        }
        return HostOverride.url(packUrl);
    }

    public String getPayInfo() {
        return payInfo;
    }

    public long getResourceId() {
        return resourceId;
    }

    public String getSize() {
        return size;
    }

    public TagExample getTagExample() {
        return tagExample;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getTemplateName() {
        return TemplateName;
    }

    public User getUser() {
        return user;
    }

    public boolean isFreeUse() {
        return freeUse;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFreeUse(boolean freeUse) {
        this.freeUse = freeUse;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLikeCnt(int likeCnt) {
        this.likeCnt = likeCnt;
    }

    public void setPackUrl(String packUrl) {
        this.packUrl = packUrl;
    }

    public void setPayInfo(String payInfo) {
        this.payInfo = payInfo;
    }

    public void setResourceId(long resourceId) {
        this.resourceId = resourceId;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setTagExample(TagExample tagExample) {
        this.tagExample = tagExample;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setTemplateName(String templateName) {
        TemplateName = templateName;
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * An inner class, not a static one, so each instance is bound to an enclosing ResourceBean and
     * cannot be created without one.
     */
    public class TagExample {
        private String imageUrl;
        private String exampleType;

        public String getExampleType() {
            return exampleType;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setExampleType(String exampleType) {
            this.exampleType = exampleType;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }
}
