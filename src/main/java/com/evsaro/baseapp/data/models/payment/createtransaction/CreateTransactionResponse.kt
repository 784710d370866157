package com.evsaro.baseapp.data.models.payment.createtransaction

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import unnamed.ApiResponse

/** The answer to CreateTransaction / CreateTransactionGuest. */
@Parcelize
data class CreateTransactionResponse(
    @SerializedName("Message")
    override val message: String?,
    @SerializedName("MessageCode")
    val messageCode: String?,
    @SerializedName("StatusCode")
    override val statusCode: Int,
    @SerializedName("Version")
    val version: Int,
    @SerializedName("Result")
    @Expose
    val result: CreateTransactionResult?
) : ApiResponse, Parcelable
