/*
 * Hands the parcel to the ParcelablePath parcel constructor; newArray only sizes a typed array.
 */
package com.quasator.thumbnailmaker.util;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator that rebuilds ParcelablePath from a parcel.
 */
final class ParcelablePathCreator implements Parcelable.Creator<ParcelablePath> {
    @Override
    public ParcelablePath createFromParcel(Parcel source) {
        return new ParcelablePath(source);
    }

    @Override
    public ParcelablePath[] newArray(int size) {
        return new ParcelablePath[size];
    }
}
