/*
 * Parcelable creator that rebuilds PaintView.MySavedState through its Parcel constructor and
 * allocates typed arrays of that state for framework restore.
 */
package com.quasator.thumbnailmaker.top;

import android.os.Parcel;
import android.os.Parcelable;

final class PaintViewSavedStateCreator implements Parcelable.Creator<PaintView.MySavedState> {
    @Override
    public PaintView.MySavedState createFromParcel(Parcel source) {
        return new PaintView.MySavedState(source);
    }

    @Override
    public PaintView.MySavedState[] newArray(int size) {
        return new PaintView.MySavedState[size];
    }
}
