/*
 * Groups six word lists, one for each category named ad, app, pic, politics, sexy and wild, each
 * with a getter and setter that pass the list reference straight through. No lookup or matching
 * happens here. A list that is never set stays null, so readers must check for null before
 * iterating.
 */
package com.quasator.thumbnailmaker.bean;

import java.util.List;

public class SensitiveWordBean {
    private List<String> ad;
    private List<String> app;
    private List<String> pic;
    private List<String> politics;
    private List<String> sexy;
    private List<String> wild;

    public List<String> getAd() {
        return ad;
    }

    public void setAd(List<String> ad) {
        this.ad = ad;
    }

    public List<String> getApp() {
        return app;
    }

    public void setApp(List<String> app) {
        this.app = app;
    }

    public List<String> getPic() {
        return pic;
    }

    public void setPic(List<String> pic) {
        this.pic = pic;
    }

    public List<String> getPolitics() {
        return politics;
    }

    public void setPolitics(List<String> politics) {
        this.politics = politics;
    }

    public List<String> getSexy() {
        return sexy;
    }

    public void setSexy(List<String> sexy) {
        this.sexy = sexy;
    }

    public List<String> getWild() {
        return wild;
    }

    public void setWild(List<String> wild) {
        this.wild = wild;
    }
}
