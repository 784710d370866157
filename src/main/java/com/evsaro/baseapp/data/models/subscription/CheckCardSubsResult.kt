/*
 * Holds the result of a card subscription check, where every JSON field may be null. writeToParcel
 * writes Strings directly and puts a 0/1 presence flag before the Double, Boolean and list. The
 * list is then written as a count followed by each SubscribeDetail inline, so a reader has to
 * follow the same layout.
 */
package com.evsaro.baseapp.data.models.subscription
import unnamed.MultiParcelCreator

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName


data class CheckCardSubsResult(
    @SerializedName("CardDescription") val cardDescription: String?,
    @SerializedName("Commission") val commission: Double?,
    @SerializedName("Description") val description: String?,
    @SerializedName("IsSubscribe") val isSubscribe: Boolean?,
    @SerializedName("Message") val message: String?,
    @SerializedName("MifareId") val mifareId: String?,
    @SerializedName("SubscribeDetails") var subscribeDetails: List<SubscribeDetail>?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(cardDescription)
        if (commission == null ) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(commission)
        }
        out.writeString(description)

        if (isSubscribe == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // A Boolean? takes two ints once present: false writes 1 then 0, true writes 1 then 1,
            // and null writes only 0.
            out.writeInt(if (isSubscribe) 1 else 0)
        }

        out.writeString(message)
        out.writeString(mifareId)
        if (subscribeDetails == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // A list is written as a flag, its size, then each element's own fields; an empty list
            // writes 1 then 0 with nothing after.
            val size = subscribeDetails!!.size
            out.writeInt(size)
            for (subs in subscribeDetails!!) {
                subs.writeToParcel(out, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CheckCardSubsResult> = MultiParcelCreator(19)
    }
}
