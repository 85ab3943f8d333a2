/*
 * Hands the parcel to the ActionQuad parcel constructor, which must read fields in the order its
 * writeToParcel wrote them; newArray only sizes a typed array.
 */
package com.quasator.thumbnailmaker.util;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator that rebuilds ParcelablePath.ActionQuad from a parcel.
 */
final class ActionQuadCreator implements Parcelable.Creator<ParcelablePath.ActionQuad> {
    @Override
    public ParcelablePath.ActionQuad createFromParcel(Parcel source) {
        return new ParcelablePath.ActionQuad(source);
    }

    @Override
    public ParcelablePath.ActionQuad[] newArray(int size) {
        return new ParcelablePath.ActionQuad[size];
    }
}
