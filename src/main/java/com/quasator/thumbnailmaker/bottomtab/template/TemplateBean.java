/*
 * Holds one template's name, thumbnail path and locked flag. Equality and hash code use only the
 * thumbnail path, so two beans with the same path are equal whatever their name or lock state. A
 * null path equals only another null path.
 */
package com.quasator.thumbnailmaker.bottomtab.template;

public final class TemplateBean {


    private String mThumbPath;
    private Boolean mLocked;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    private String name;

    public String getThumbPath() {

        return mThumbPath;
    }

    public void setThumbPath(String pMThumbPath) {
        mThumbPath = pMThumbPath;
    }

    /**
     * Returns the boxed flag, which stays null until setLocked is called.
     */
    public Boolean isLocked() {
        return mLocked;
    }

    public void setLocked(Boolean pMLocked) {
        mLocked = pMLocked;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TemplateBean that = (TemplateBean) o;

        return mThumbPath != null ? mThumbPath.equals(that.mThumbPath) : that.mThumbPath == null;

    }

    @Override
    public int hashCode() {
        return mThumbPath != null ? mThumbPath.hashCode() : 0;
    }

    @Override
    public String toString() {
        // The name is left out of this text.
        return "TemplateBean{" +
                "mThumbPath='" + mThumbPath + '\'' +
                ", mLocked=" + mLocked +
                '}';
    }
}
