package com.evsaro.baseapp.ui.common.guestpayment

import android.os.Parcel
import android.os.Parcelable

/**
 * Sealed, so the when in GuestPaymentUserInfoActivity stays exhaustive. The objects are Parcelable
 * so they can travel as intent extras.
 * Each writes one int and its creator reads it back as the single instance.
 */
sealed class GuestPaymentType : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    object LoadBalance : GuestPaymentType() {
        @JvmField
        val CREATOR: Parcelable.Creator<*> = LoadBalanceCreator()
    }
    object Visa : GuestPaymentType() {
        @JvmField
        val CREATOR: Parcelable.Creator<*> = VisaCreator()
    }
}
