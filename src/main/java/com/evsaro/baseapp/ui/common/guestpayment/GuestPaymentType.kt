package com.evsaro.baseapp.ui.common.guestpayment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Sealed, so the when in GuestPaymentUserInfoActivity stays exhaustive. The objects are Parcelable
 * so they can travel as intent extras.
 */
sealed class GuestPaymentType : Parcelable {
    @Parcelize
    object LoadBalance : GuestPaymentType()
    @Parcelize
    object Visa : GuestPaymentType()
}
