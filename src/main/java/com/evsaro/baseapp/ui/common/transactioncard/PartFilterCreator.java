/*
 * Parcelable creator that rebuilds a MoreTransactionFilterBottomSheet.PartFilter from the name
 * string stored in the parcel.
 */
package com.evsaro.baseapp.ui.common.transactioncard;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class PartFilterCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Passes the string it reads straight to PartFilter.valueOf, so the parcel must hold a
        // name that valueOf accepts.
        return MoreTransactionFilterBottomSheet.PartFilter.valueOf(parcel.readString());
    }

    @Override
    public final Object[] newArray(int i) {
        return new MoreTransactionFilterBottomSheet.PartFilter[i];
    }
}
