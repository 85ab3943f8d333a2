/*
 * Parcelable creator that rebuilds BgImage.MySavedState through its Parcel constructor and
 * allocates typed arrays of that state for the framework.
 */
package com.quasator.thumbnailmaker.top;

import android.os.Parcel;
import android.os.Parcelable;

final class BgImageSavedStateCreator implements Parcelable.Creator<BgImage.MySavedState> {
    @Override
    public BgImage.MySavedState createFromParcel(Parcel source) {
        return new BgImage.MySavedState(source);
    }

    @Override
    public BgImage.MySavedState[] newArray(int size) {
        return new BgImage.MySavedState[size];
    }
}
