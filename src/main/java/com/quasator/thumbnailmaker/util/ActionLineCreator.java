/*
 * Hands the parcel to the ActionLine parcel constructor, which must read fields in the order its
 * writeToParcel wrote them; newArray only sizes a typed array.
 */
package com.quasator.thumbnailmaker.util;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator that rebuilds ParcelablePath.ActionLine from a parcel.
 */
final class ActionLineCreator implements Parcelable.Creator<ParcelablePath.ActionLine> {
    @Override
    public ParcelablePath.ActionLine createFromParcel(Parcel source) {
        return new ParcelablePath.ActionLine(source);
    }

    @Override
    public ParcelablePath.ActionLine[] newArray(int size) {
        return new ParcelablePath.ActionLine[size];
    }
}
