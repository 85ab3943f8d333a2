/*
 * Parcelable creator that rebuilds PaintView.PathDrawingInfo through its Parcel constructor and
 * allocates typed arrays of it when a parcel is read.
 */
package com.quasator.thumbnailmaker.top;

import android.os.Parcel;
import android.os.Parcelable;

final class PathDrawingInfoCreator implements Parcelable.Creator<PaintView.PathDrawingInfo> {
    @Override
    public PaintView.PathDrawingInfo createFromParcel(Parcel source) {
        return new PaintView.PathDrawingInfo(source);
    }

    @Override
    public PaintView.PathDrawingInfo[] newArray(int size) {
        return new PaintView.PathDrawingInfo[size];
    }
}
