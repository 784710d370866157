package com.evsaro.virtualcard.models

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** The user's virtual card as held on the device, a row of VirtualCards keyed by mifareId. */
@Parcelize
data class VirtualCard(
    @SerializedName("mifareId")
    @Expose
    var mifareId: String,
    @SerializedName("recId")
    @Expose
    var recId: Int,
    @SerializedName("balance")
    @Expose
    var balance: Double,
    @SerializedName("cityNo")
    @Expose
    var cityNo: Int,
    @SerializedName("cardCounter")
    @Expose
    var cardCounter: Int,
    @SerializedName("paymentCounter")
    @Expose
    var paymentCounter: Int,
    @SerializedName("loadCounter")
    @Expose
    var loadCounter: Int,
    @SerializedName("cardType")
    @Expose
    var cardType: Int,
    @SerializedName("tripCounter")
    @Expose
    var tripCounter: Int,
    @SerializedName("tripLimit")
    @Expose
    var tripLimit: Int,
    @SerializedName("subscriberStartDate")
    @Expose
    var subscriberStartDate: Long,
    @SerializedName("subscriberEndDate")
    @Expose
    var subscriberEndDate: Long
) : Parcelable
