/*
 * Groups filter entries under a title; each nested ItemBean carries theme, file name, thumbnail
 * and lut strings, a locked flag and a BitmapFilter object. Unlike the string fields, bitmapFilter
 * holds a live object assigned through setBitmapFilter, so an item can carry its text data while
 * this stays null.
 */
package com.quasator.thumbnailmaker.bean;

import com.quasator.thumbnailmaker.bottomtab.filter.BitmapFilter;

import java.util.List;

public class FilterBean {

    private String title;
    private List<ItemBean> item;

    public List<ItemBean> getItem() {
        return item;
    }

    public String getTitle() {
        return title;
    }

    public void setItem(List<ItemBean> item) {
        this.item = item;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public static class ItemBean {

        private String theme;
        private String filename;
        private String thumbnail;
        private String lut;

        private boolean locked;

        /**
         * None of the string setters fills this; getBitmapFilter returns null until
         * setBitmapFilter is called for this item.
         */
        private BitmapFilter bitmapFilter;

        public BitmapFilter getBitmapFilter() {
            return bitmapFilter;
        }

        public String getFilename() {
            return filename;
        }

        public String getLut() {
            return lut;
        }

        public String getTheme() {
            return theme;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public boolean isLocked() {
            return locked;
        }

        public void setBitmapFilter(BitmapFilter bitmapFilter) {
            this.bitmapFilter = bitmapFilter;
        }

        public void setFilename(String filename) {
            this.filename = filename;
        }

        public void setLocked(boolean locked) {
            this.locked = locked;
        }

        public void setLut(String lut) {
            this.lut = lut;
        }

        public void setTheme(String theme) {
            this.theme = theme;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }
    }
}
