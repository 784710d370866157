/*
 * Carries the figures of an endless card payment as a Parcelable: four integer amounts, the card's
 * mifareId and the order end date.
 */
package com.evsaro.baseapp.ui.common.payment.gateway.endless

import android.os.Parcel
import android.os.Parcelable

data class EndlessCardPaymentInfoModel(
    val amount: Int,
    val lowBalance: Int,
    val commission: Int,
    val totalAmount: Int,
    val mifareId: String,
    val orderEndDate: String,
    ): Parcelable {

    companion object CREATOR : Parcelable.Creator<EndlessCardPaymentInfoModel> {
        override fun createFromParcel(parcel: Parcel): EndlessCardPaymentInfoModel {
            return EndlessCardPaymentInfoModel(parcel)
        }

        override fun newArray(size: Int): Array<EndlessCardPaymentInfoModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads the fields in the exact order writeToParcel writes them, four ints and then two
     * strings; a null string is read back as an empty one, so neither string field is ever null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any change to the field order here must be mirrored in the Parcel constructor, or the values
     * land in the wrong fields.
     */
    override fun writeToParcel(out: Parcel, p1: Int) {
        out.also {
            it.writeInt(amount)
            it.writeInt(lowBalance)
            it.writeInt(commission)
            it.writeInt(totalAmount)
            it.writeString(mifareId)
            it.writeString(orderEndDate)
        }
    }
}
