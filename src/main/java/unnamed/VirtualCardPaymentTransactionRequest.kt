/*
 * Holds one virtual card payment transaction in the shape Gson writes, with PascalCase JSON keys.
 * The primary constructor is private, so callers go through the secondary one. That constructor
 * fixes DisableSource to "MOBILE" and TransferFlag to 0 and passes every other value through in
 * order. tokenId is private but is still serialized under Id, and getTokenId exposes it for
 * reading.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VirtualCardPaymentTransactionRequest private constructor(

    @Expose
    @SerializedName("Id")
    private val tokenId: Int,
    @Expose
    @SerializedName("DisableSource")
    val disableSource: String,
    @Expose
    @SerializedName("DisableDateTime")
    val disableDateTime: String,
    @Expose
    @SerializedName("Amount")
    val amount: Double,
    @Expose
    @SerializedName("CardBalance")
    val cardBalance: Double,
    @Expose
    @SerializedName("TripCount")
    val tripCount: Int,
    @Expose
    @SerializedName("SeqNumber")
    val seqNumber: Int,
    @Expose
    @SerializedName("BusLineId")
    val busLineId: Int,
    @Expose
    @SerializedName("StationId")
    val stationId: Int,
    @Expose
    @SerializedName("TransferCount")
    val transferCount: Int,
    @Expose
    @SerializedName("CardCounter")
    val cardCounter: Int,
    @Expose
    @SerializedName("PaymentCounter")
    val paymentCounter: Int,
    @Expose
    @SerializedName("LoadCounter")
    val loadCounter: Int,
    @Expose
    @SerializedName("ValNo")
    val valNo: Int,
    @Expose
    @SerializedName("TransferFlag")
    private val transferFlag: Int
) {
    /**
     * Takes every field except the two fixed ones. The argument order must match the primary
     * constructor, because a swapped Int argument still compiles and goes out under the wrong key.
     */
    constructor(
        tokenId: Int,
        disableDateTime: String,
        amount: Double,
        cardBalance: Double,
        tripCount: Int,
        seqNumber: Int,
        busLineId: Int,
        stationId: Int,
        transferCount: Int,
        cardCounter: Int,
        paymentCounter: Int,
        loadCounter: Int,
        valNo: Int
    ) : this(
        tokenId,
        "MOBILE",
        disableDateTime,
        amount,
        cardBalance,
        tripCount,
        seqNumber,
        busLineId,
        stationId,
        transferCount,
        cardCounter,
        paymentCounter,
        loadCounter,
        valNo,
        0
    )

    /**
     * Gives read access to the private tokenId.
     */
    fun getTokenId(): Int {
        return tokenId
    }
}
