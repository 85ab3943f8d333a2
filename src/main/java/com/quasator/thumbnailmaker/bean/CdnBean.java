/*
 * Carries two boolean switches, analyseCdn and useCloudFlare, with plain getters and setters; both
 * are false until set.
 */
package com.quasator.thumbnailmaker.bean;

public class CdnBean {

    private boolean analyseCdn;
    private boolean useCloudFlare;

    public boolean isAnalyseCdn() {
        return analyseCdn;
    }

    public boolean isUseCloudFlare() {
        return useCloudFlare;
    }

    public void setAnalyseCdn(boolean analyseCdn) {
        this.analyseCdn = analyseCdn;
    }

    public void setUseCloudFlare(boolean useCloudFlare) {
        this.useCloudFlare = useCloudFlare;
    }
}
