/*
 * Parcelable creator that always returns the FilterableListType.ToDeparture singleton rather than
 * a new object.
 */
package com.evsaro.baseapp.ui.common.filterablelist;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class ToDepartureCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Reads and discards one int so the parcel position moves past this entry.
        parcel.readInt();
        return FilterableListType.ToDeparture.INSTANCE;
    }

    @Override
    public final Object[] newArray(int i) {
        return new FilterableListType.ToDeparture[i];
    }
}
