/*
 * Hands the parcel to the ActionMove parcel constructor, which must read fields in the order its
 * writeToParcel wrote them; newArray only sizes a typed array.
 */
package com.quasator.thumbnailmaker.util;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator that rebuilds ParcelablePath.ActionMove from a parcel.
 */
final class ActionMoveCreator implements Parcelable.Creator<ParcelablePath.ActionMove> {
    @Override
    public ParcelablePath.ActionMove createFromParcel(Parcel source) {
        return new ParcelablePath.ActionMove(source);
    }

    @Override
    public ParcelablePath.ActionMove[] newArray(int size) {
        return new ParcelablePath.ActionMove[size];
    }
}
