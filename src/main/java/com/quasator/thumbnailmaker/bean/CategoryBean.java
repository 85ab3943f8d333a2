/*
 * Holds one category as a name, an image path and a list of featured entries, each a nested
 * FeaturedsBean with image and pack addresses, a free-use flag, a tag, pay information and a size.
 * getPackUrl is the only getter that does more than return its field: it passes the stored pack
 * address through HostOverride.url on every read, so the stored value and the returned one can
 * differ.
 */
package com.quasator.thumbnailmaker.bean;

import com.quasator.thumbnailmaker.network.HostOverride;

import java.util.List;

public class CategoryBean {

    private String category;
    private String imagePath;
    private List<FeaturedsBean> featureds;

    public String getCategory() {
        return category;
    }

    public List<FeaturedsBean> getFeatureds() {
        return featureds;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setFeatureds(List<FeaturedsBean> featureds) {
        this.featureds = featureds;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public static class FeaturedsBean {

        private String imageUrl;
        private boolean freeUse;
        private String packUrl;
        private String tag;
        private String payInfo;
        private String size;

        public String getImageUrl() {
            return imageUrl;
        }

        public String getPackUrl() {
            // The raw packUrl is not returned as stored; each call rewrites it through
            // HostOverride.url, so no getter exposes the unmodified value.
            return HostOverride.url(packUrl);
        }

        public String getPayInfo() {
            return payInfo;
        }

        public String getSize() {
            return size;
        }

        public String getTag() {
            return tag;
        }

        public boolean isFreeUse() {
            return freeUse;
        }

        public void setFreeUse(boolean freeUse) {
            this.freeUse = freeUse;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        /**
         * Stores the address unchanged; rewriting happens only when it is read back through
         * getPackUrl.
         */
        public void setPackUrl(String packUrl) {
            this.packUrl = packUrl;
        }

        public void setPayInfo(String payInfo) {
            this.payInfo = payInfo;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }
}
