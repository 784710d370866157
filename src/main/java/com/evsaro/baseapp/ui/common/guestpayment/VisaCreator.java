/*
 * Parcelable creator that always returns the GuestPaymentType.Visa singleton rather than a new
 * object.
 */
package com.evsaro.baseapp.ui.common.guestpayment;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class VisaCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Reads and discards one int so the parcel position moves past this entry.
        parcel.readInt();
        return GuestPaymentType.Visa.INSTANCE;
    }

    @Override
    public final Object[] newArray(int i) {
        return new GuestPaymentType.Visa[i];
    }
}
