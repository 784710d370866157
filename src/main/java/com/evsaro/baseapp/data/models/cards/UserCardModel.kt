package com.evsaro.baseapp.data.models.cards

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import unnamed.TransactionResult

data class UserCardModel(
        @SerializedName("mifareId")
        var mifareId: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("cardType")
        val cardType: String,
        @SerializedName("currentAmount")
        val currentAmount: Double,
        @SerializedName("registrationDate")
        val registrationDate: String,
        @SerializedName("expireDate")
        val expireDate: String,
        @SerializedName("waitingAmount")
        val waitingAmount: Double,
        @SerializedName("waitingAmountDate")
        val waitingAmountDate: String,
        @SerializedName("topUpEligibility")
        val topUpEligibility: Boolean,
        val hasRemoteTopUp: Boolean
) : Parcelable {
    /**
     * Not a constructor parameter, so it is left out of equals, hashCode and copy, and it is not
     * written to the parcel below.
     */
    @SerializedName("transactions")
    private val transactions: TransactionResult = TransactionResult()


    /**
     * Fields go out in constructor order, with booleans as 1 or 0 ints. The shared creator must
     * read them in the same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(mifareId)
        out.writeString(name)
        out.writeString(cardType)
        out.writeDouble(currentAmount)
        out.writeString(registrationDate)
        out.writeString(expireDate)
        out.writeDouble(waitingAmount)
        out.writeString(waitingAmountDate)
        out.writeInt(if (topUpEligibility) 1 else 0)
        out.writeInt(if (hasRemoteTopUp) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        // Reads back what writeToParcel writes, in the same order (MultiParcelCreator holds the
        // same reader as its kind 5, for when that class is in the build).
        @JvmField
        val CREATOR: Parcelable.Creator<UserCardModel> = object : Parcelable.Creator<UserCardModel> {
            override fun createFromParcel(p: Parcel) = UserCardModel(
                p.readString()!!, p.readString()!!, p.readString()!!, p.readDouble(), p.readString()!!,
                p.readString()!!, p.readDouble(), p.readString()!!, p.readInt() != 0, p.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<UserCardModel>(size)
        }
    }
}
