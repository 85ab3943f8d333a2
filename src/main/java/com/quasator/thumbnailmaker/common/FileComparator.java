/*
 * Raw Comparator singleton that casts both arguments to File and returns
 * DataHolder.compareByModified, so it may only be used to sort File objects.
 */
package com.quasator.thumbnailmaker.common;

import java.io.File;
import java.util.Comparator;

public final class FileComparator implements Comparator {
    public static final FileComparator INSTANCE = new FileComparator();

    private FileComparator() {
    }

    @Override
    public final int compare(Object o, Object obj) {
        return DataHolder.compareByModified((File) o, (File) obj);
    }
}
