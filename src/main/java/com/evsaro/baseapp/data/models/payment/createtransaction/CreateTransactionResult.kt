package com.evsaro.baseapp.data.models.payment.createtransaction

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The created transaction: its order and reference numbers, whether it succeeded, the server's
 * message, and the payment page the user is sent to. The constructor order is the one the shared
 * parcel creator (MultiParcelCreator case 14) reads: four strings, the flag, five strings.
 */
@Parcelize
data class CreateTransactionResult(
    @SerializedName("orderId")
    @Expose
    val orderId: String?,
    @SerializedName("referenceNumber")
    @Expose
    val referenceNumber: String?,
    @SerializedName("message")
    @Expose
    val message: String?,
    @SerializedName("messageCode")
    @Expose
    val messageCode: String?,
    @SerializedName("isSuccessful")
    @Expose
    val isSuccessful: Boolean,
    @SerializedName("paymentUrl")
    @Expose
    val paymentUrl: String?,
    @SerializedName("responseCode")
    @Expose
    val responseCode: String?,
    @SerializedName("sourceRequestRef")
    @Expose
    val sourceRequestRef: String?,
    @SerializedName("transactionDate")
    @Expose
    val transactionDate: String?,
    @SerializedName("transactionId")
    @Expose
    val transactionId: String?
) : Parcelable
