/*
 * Parcelable creator that always returns the SelectListType.Station singleton, so unparcelling
 * keeps one shared instance.
 */
package com.evsaro.baseapp.ui.common.selectlist;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class StationCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Reads and discards one int so the parcel position moves past this entry.
        parcel.readInt();
        SelectListType type = SelectListType.Station.INSTANCE;
        return type;
    }

    @Override
    public final Object[] newArray(int i) {
        return new SelectListType.Station[i];
    }
}
