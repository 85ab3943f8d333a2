/*
 * Represents one display entry: a divider when showDivider is true, otherwise a row of filter
 * ItemBeans. The constructor sets only the flag, so itemBeanList stays null until setItemBeanList
 * is called, which is always the case for a divider that is never given items.
 */
package com.quasator.thumbnailmaker.bean;

import com.quasator.thumbnailmaker.bean.FilterBean.ItemBean;

import java.util.List;

public class FilterDisplayBean {

    private boolean showDivider;

    private List<ItemBean> itemBeanList;

    public FilterDisplayBean(boolean showDivider) {
        this.showDivider = showDivider;
    }

    public List<ItemBean> getItemBeanList() {
        return itemBeanList;
    }

    public boolean isShowDivider() {
        return showDivider;
    }

    public void setItemBeanList(List<ItemBean> itemBeanList) {
        this.itemBeanList = itemBeanList;
    }

    public void setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
    }
}
