/*
 * Holds its own CoverBean, newly constructed from the bean passed in.
 */
package com.quasator.thumbnailmaker.bottomtab.cover;

public class CoverItemHolder {
    public CoverItemHolder(CoverBean coverBean) {
        bean = new CoverBean(coverBean);
    }

    public CoverBean bean;
}
