/*
 * Models a sticker group as a thumbnail plus a list of ItemBean entries, where each item has a
 * path, name, thumbnail and locked flag. Items implement PicDisplayFragment.PathItem and hand both
 * compareTo overloads to ItemComparator.compare, so their sort order is defined there, not here.
 */
package com.quasator.thumbnailmaker.bean;

import com.quasator.thumbnailmaker.util.PicDisplayFragment;
import com.quasator.thumbnailmaker.util.ItemComparator;

import java.io.Serializable;
import java.util.List;

public class StickerBean implements Serializable {

    private String thumbnail;
    private List<ItemBean> item;

    public List<ItemBean> getItem() {
        return item;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setItem(List<ItemBean> item) {
        this.item = item;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public static class ItemBean implements PicDisplayFragment.PathItem {
        private String path;
        private String name;
        private String thumbnail;
        private boolean locked;

        @Override
        public int compareTo(PicDisplayFragment.PathItem other) {
            return ItemComparator.compare(this, other);
        }

        @Override
        public int compareTo(Object o) {
            return ItemComparator.compare(this, o);
        }

        public String getName() {
            return name;
        }

        @Override
        public String getPath() {
            return path;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public boolean isLocked() {
            return locked;
        }

        public void setLocked(boolean locked) {
            this.locked = locked;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }
    }
}
