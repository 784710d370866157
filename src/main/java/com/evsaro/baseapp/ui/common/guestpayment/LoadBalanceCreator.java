/*
 * Parcelable creator that always returns the GuestPaymentType.LoadBalance singleton rather than a
 * new object.
 */
package com.evsaro.baseapp.ui.common.guestpayment;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class LoadBalanceCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Reads and discards one int so the parcel position moves past this entry.
        parcel.readInt();
        return GuestPaymentType.LoadBalance.INSTANCE;
    }

    @Override
    public final Object[] newArray(int i) {
        return new GuestPaymentType.LoadBalance[i];
    }
}
