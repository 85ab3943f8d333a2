/*
 * Parcelable creator that rebuilds PaintBoardFrameLayout.MySavedState through its Parcel
 * constructor and allocates typed arrays of that state when the framework restores the board.
 */
package com.quasator.thumbnailmaker.top;

import android.os.Parcel;
import android.os.Parcelable;

final class PaintBoardFrameLayoutSavedStateCreator implements Parcelable.Creator<PaintBoardFrameLayout.MySavedState> {
    @Override
    public PaintBoardFrameLayout.MySavedState createFromParcel(Parcel source) {
        return new PaintBoardFrameLayout.MySavedState(source);
    }

    @Override
    public PaintBoardFrameLayout.MySavedState[] newArray(int size) {
        return new PaintBoardFrameLayout.MySavedState[size];
    }
}
