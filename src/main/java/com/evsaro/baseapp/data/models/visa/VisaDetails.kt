package com.evsaro.baseapp.data.models.visa

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** The visa of a card: kind, start and end dates, fees, and description. */
@Parcelize
data class VisaDetails(
    @SerializedName("VisaType")
    @Expose
    val visaType: String?,
    @SerializedName("StartDate")
    @Expose
    val startDate: String?,
    @SerializedName("EndDate")
    @Expose
    val endDate: String?,
    @SerializedName("VisaFee")
    @Expose
    val visaFee: Double,
    @SerializedName("Commission")
    @Expose
    val commission: Double,
    @SerializedName("TotalAmount")
    @Expose
    val totalAmount: Double,
    @SerializedName("Description")
    @Expose
    val description: String?
) : Parcelable
