package com.evsaro.baseapp.data.models.payment.codedefinition

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** The payment page's return values, sent back to learn what the response code means. */
@Parcelize
data class CodeDefinitionRequestModel(
    @SerializedName("responseCode")
    @Expose
    val responseCode: String?,
    @SerializedName("sourceRequestRef")
    @Expose
    val sourceRequestRef: String?,
    @SerializedName("orderId")
    @Expose
    val orderId: String?
) : Parcelable
