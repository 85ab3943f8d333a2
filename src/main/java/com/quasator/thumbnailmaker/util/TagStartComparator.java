/*
 * Raw Comparator that orders TagBean objects by ascending start index. Passing anything other than
 * a TagBean makes the casts throw ClassCastException.
 */
package com.quasator.thumbnailmaker.util;

import com.quasator.thumbnailmaker.bean.TagBean;

import java.util.Comparator;

public final class TagStartComparator implements Comparator {
    /**
     * The comparator holds no state, so this one shared instance serves every sort.
     */
    public static final TagStartComparator INSTANCE = new TagStartComparator();

    private TagStartComparator() {
    }

    @Override
    public final int compare(Object t1, Object t2) {
        return ((TagBean)t1).getStartIndex() - ((TagBean)t2).getStartIndex();
    }
}
