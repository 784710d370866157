package com.evsaro.baseapp.data.models.visa

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** The visa of a card: card number, start date, holder's identity number, fees, and institution. */
@Parcelize
data class VisaDetails(
    @SerializedName("CardNumber")
    @Expose
    val cardNumber: String?,
    @SerializedName("StartDate")
    @Expose
    val startDate: String?,
    @SerializedName("IdentityNumber")
    @Expose
    val identityNumber: String,
    @SerializedName("VisaFee")
    @Expose
    val visaFee: Double,
    @SerializedName("Commission")
    @Expose
    val commission: Double,
    @SerializedName("TotalAmount")
    @Expose
    val totalAmount: Double,
    @SerializedName("Institution")
    @Expose
    val institution: String?
) : Parcelable
