/*
 * Parcelable creator that always returns the FilterableListType.ToWhereIsMyBus singleton, so
 * unparcelling keeps one shared instance.
 */
package com.evsaro.baseapp.ui.common.filterablelist;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class ToWhereIsMyBusCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Reads and discards one int so the parcel position moves past this entry.
        parcel.readInt();
        return FilterableListType.ToWhereIsMyBus.INSTANCE;
    }

    @Override
    public final Object[] newArray(int i) {
        return new FilterableListType.ToWhereIsMyBus[i];
    }
}
