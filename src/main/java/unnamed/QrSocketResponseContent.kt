/*
 * Gson model for the content of a QR socket response. It holds card identifiers, amount and
 * balance, card counter and type, a MAC string, the result type and message, and transfer and trip
 * counters. Each field is mapped to its server JSON key.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class QrSocketResponseContent (
    @SerializedName(value = "VTokenId") @Expose private var vTokenId : Int,
    @SerializedName(value = "MifareId") @Expose private var mifareId : String,
    @SerializedName(value = "Amount") @Expose private var amount : Int,
    @SerializedName(value = "CardBalance") @Expose private var cardBalance : Int,
    @SerializedName(value = "CardCounter") @Expose private var cardCounter : Int,
    @SerializedName(value = "CardType") @Expose private var cardType : Int,
    @SerializedName(value = "MAC") @Expose private var mac : String,

    @SerializedName(value = "ResultType") @Expose private var resultType : Int,
    @SerializedName(value = "ResultMessage") @Expose private var resultMessage : String,
    @SerializedName(value = "TransferFlag") @Expose private var transferFlag : Int,
    @SerializedName(value = "TripCount") @Expose private var tripCount : Int,
    @SerializedName(value = "TransferCount") @Expose private var transferCount : Int
)
