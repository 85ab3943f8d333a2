/*
 * Lets plain path strings stand in as PathItem objects and orders them by their path text, with
 * both compareTo forms of the holder delegating to one compare.
 */
package com.quasator.thumbnailmaker.util;

import java.util.ArrayList;

/**
 * Ordering and wrapping for PicDisplayFragment.PathItem.
 */
public class ItemComparator {

    /**
     * Orders items by path. other must be a PathItem.
     */
    public static int compare(PicDisplayFragment.PathItem item, Object other) {
        // Plain String order, character by character: "/pics/10.jpg" sorts before "/pics/2.jpg"
        // since '1' comes before '2'. A non-PathItem other throws ClassCastException.
        return item.getPath().compareTo(((PicDisplayFragment.PathItem) other).getPath());
    }

    /**
     * Wraps each path as a PathItem, keeping the order.
     */
    public static ArrayList<PicDisplayFragment.PathItem> toPathItems(ArrayList<String> paths) {
        ArrayList<PicDisplayFragment.PathItem> items = new ArrayList<>();
        for (String path : paths) {
            items.add(new PathHolder(path));
        }
        return items;
    }

    static class PathHolder implements PicDisplayFragment.PathItem {
        private final String path;

        PathHolder(String path) {
            this.path = path;
        }

        @Override
        public String getPath() {
            return path;
        }

        /**
         * PathItem declares this typed form while the raw Comparable needs compareTo(Object), so
         * both exist and give the same result.
         */
        public int compareTo(PicDisplayFragment.PathItem other) {
            return compare(this, other);
        }

        @Override
        public int compareTo(Object o) {
            return compare(this, o);
        }
    }
}
