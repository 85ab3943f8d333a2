/*
 * Wraps a list of sticker items with a showDivider flag. The constructor takes only the flag, so
 * the item list is null until setItemBeanList is called.
 */
package com.quasator.thumbnailmaker.bean;

import java.util.List;

public class StickerDisplayBean {
    private List<StickerBean.ItemBean> itemBeanList;
    private boolean showDivider;

    public StickerDisplayBean(boolean showDivider) {
        this.showDivider = showDivider;
    }

    public List<StickerBean.ItemBean> getItemBeanList() {
        return itemBeanList;
    }

    public boolean isShowDivider() {
        return showDivider;
    }

    public void setItemBeanList(List<StickerBean.ItemBean> itemBeanList) {
        this.itemBeanList = itemBeanList;
    }

    public void setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
    }
}
