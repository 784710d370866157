/*
 * Card details deserialized by Gson from named JSON keys and passed between Android components as
 * a Parcelable. writeToParcel writes the ten constructor fields in declaration order. The shared
 * MultiParcelCreator at index 5 rebuilds the object from them.
 */
package com.evsaro.baseapp.data.models.cards

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import unnamed.MultiParcelCreator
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
     * Set by Gson from "transactions". It lies outside the constructor and writeToParcel never
     * writes it, so a parcelled copy does not carry these transactions.
     */
    @SerializedName("transactions")
    private val transactions: TransactionResult = TransactionResult()


    /**
     * None of these fields is nullable, so there are no presence flags. Strings and Doubles are
     * written directly, and each Boolean is written as Int 1 or 0.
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
        // Shared creator; the index selects this model type
        @JvmField
        val CREATOR: Parcelable.Creator<UserCardModel> = MultiParcelCreator(5)
    }
}
