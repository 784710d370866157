/*
 * Parcelable creator that rebuilds a MoreTransactionFilterBottomSheet.DateFilter from the name
 * string stored in the parcel.
 */
package com.evsaro.baseapp.ui.common.transactioncard;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class DateFilterCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Passes the string it reads straight to DateFilter.valueOf, so the parcel must hold a
        // name that valueOf accepts.
        return MoreTransactionFilterBottomSheet.DateFilter.valueOf(parcel.readString());
    }

    @Override
    public final Object[] newArray(int i) {
        return new MoreTransactionFilterBottomSheet.DateFilter[i];
    }
}
