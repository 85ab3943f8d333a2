/*
 * Links one BillingItem value to two ints, an image resource and a description, which are set
 * together by the three-argument constructor or one at a time by the setters.
 */
package com.quasator.thumbnailmaker.bean;

import com.quasator.thumbnailmaker.common.BillingItem;

public class ProBean {
    private BillingItem billingItemEnum;
    private int imageRes;
    /**
     * The description is an int, not a String, so callers resolve it themselves; the no-argument
     * constructor leaves it and imageRes at 0 and the BillingItem null.
     */
    private int desc;

    public ProBean() {
    }

    public ProBean(BillingItem billingItemEnum, int imageRes, int desc) {
        this.billingItemEnum = billingItemEnum;
        this.imageRes = imageRes;
        this.desc = desc;
    }

    public BillingItem getBillingItemEnum() {
        return billingItemEnum;
    }

    public int getDesc() {
        return desc;
    }

    public int getImageRes() {
        return imageRes;
    }

    public void setBillingItemEnum(BillingItem billingItemEnum) {
        this.billingItemEnum = billingItemEnum;
    }

    public void setDesc(int desc) {
        this.desc = desc;
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }
}
