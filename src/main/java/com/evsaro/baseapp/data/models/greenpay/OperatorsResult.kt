package com.evsaro.baseapp.data.models.greenpay

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** A GreenPay mobile-money operator. */
@Parcelize
data class OperatorsResult(
    @SerializedName("OperatorName")
    @Expose
    val operatorName: String?
) : Parcelable
