/*
 * Describes one subscription option of a card: its start and end dates, pass count, duration, fee,
 * commission and whether it is unlimited, plus a local isSelected flag. Every JSON value may be
 * null, so writeToParcel writes each nullable number or Boolean as a 0/1 presence flag followed by
 * the value. Strings are written directly, and isSelected is written last without a flag. Because
 * CheckCardSubsResult writes these records inline, this field order must stay fixed.
 */
package com.evsaro.baseapp.data.models.subscription
import unnamed.MultiParcelCreator

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName


/**
 * isSelected has no JSON name and is never null, so it is set by the caller.
 */
data class SubscribeDetail(
    @SerializedName("EndSubscribeDate") val endSubscribeDate: String?,
    @SerializedName("StartSubscribeDate") val startSubscribeDate: String?,
    @SerializedName("SubcribePassCount") val subcribePassCount: Int?,
    @SerializedName("SubscribeDurationDay") val subscribeDurationDay: Int?,
    @SerializedName("SubscribeFee") val subscribeFee: Double?,
    @SerializedName("SubscribeCommission") val subscribeCommission: Double?,
    @SerializedName("Unlimited") val isUnlimited: Boolean?,
    var isSelected: Boolean
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(endSubscribeDate)
        out.writeString(startSubscribeDate)

        // For each nullable Int, null writes a single 0; a pass count of 10 writes 1 then 10.
        if (subcribePassCount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(subcribePassCount)
        }

        if (subscribeDurationDay == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(subscribeDurationDay)
        }

        // Doubles follow the same rule: a fee of 25.5 writes 1 then 25.5, and a missing fee writes
        // only 0.
        if (subscribeFee == null) {
            out.writeInt(0)
        } else {
        out.writeInt(1)

            out.writeDouble(subscribeFee)
        }

        if (subscribeCommission == null) {
            out.writeInt(0)
        } else {
        out.writeInt(1)
            out.writeDouble(subscribeCommission)
        }

        // A present isUnlimited takes two ints, the flag and then 1 or 0.
        if (isUnlimited == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isUnlimited) 1 else 0)
        }
        // Being non-null, isSelected needs no presence flag and is stored as 1 or 0.
        out.writeInt(if (isSelected) 1 else 0)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubscribeDetail> = MultiParcelCreator(20)
    }
}
