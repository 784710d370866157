/*
 * Holds one payment transaction as Gson reads it from JSON, with each field bound to the JSON key
 * given in its SerializedName. Most fields are private, and dates are kept as raw strings.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The String parameters have no defaults, so Gson has no no-arg constructor to call and fills
 * fields by reflection. A key missing from the JSON therefore leaves its field at 0 or null rather
 * than at these defaults.
 */
data class PaymentTransactionModel(
    @SerializedName("Id")
    @Expose
    private var id: Int = 0,
    @SerializedName("TokenId")
    @Expose
    private var tokenId: Int = 0,
    @SerializedName("Amount")
    @Expose
    var amount: Double = 0.0,
    @SerializedName("CardAmount")
    @Expose
    private var cardAmount: Double = 0.0,
    @SerializedName("TripCount")
    @Expose
    private var tripCount: Int = 0,
    @SerializedName("SeqNumber")
    @Expose
    private var seqNumber: Int = 0,
    @SerializedName("BusLineId")
    @Expose
    private var busLineId: Int = 0,
    @SerializedName("StationId")
    @Expose
    private var stationId: Int = 0,
    @SerializedName("TransferCount")
    @Expose
    private var transferCount: Int = 0,
    @SerializedName("CardCounter")
    @Expose
    private var cardCounter: Int = 0,
    @SerializedName("PaymentCounter")
    @Expose
    private var paymentCounter: Int = 0,
    @SerializedName("LoadCounter")
    @Expose
    private var loadCounter: Int = 0,
    @SerializedName("InsertDate")
    @Expose
    private var insertDate: String,
    @SerializedName("TransactionDate")
    @Expose
    var transactionDate: String,
    @SerializedName("VirtualCardType")
    @Expose
    var virtualCardType: String,
    @SerializedName("shortLineName")
    @Expose
    var shortLineName: String
)
