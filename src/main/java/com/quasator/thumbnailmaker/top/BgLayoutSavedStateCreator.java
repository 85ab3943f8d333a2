/*
 * Parcelable creator that rebuilds BgLayout.MySavedState through its Parcel constructor and
 * allocates typed arrays of that state when the framework restores view state.
 */
package com.quasator.thumbnailmaker.top;

import android.os.Parcel;
import android.os.Parcelable;

final class BgLayoutSavedStateCreator implements Parcelable.Creator<BgLayout.MySavedState> {
    @Override
    public BgLayout.MySavedState createFromParcel(Parcel source) {
        return new BgLayout.MySavedState(source);
    }

    @Override
    public BgLayout.MySavedState[] newArray(int size) {
        return new BgLayout.MySavedState[size];
    }
}
