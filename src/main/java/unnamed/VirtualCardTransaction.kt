package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One payment made with the virtual card at a validator, a row of VirtualCardTransaction. A recId
 * of 0 gets a new key on insert; syncStatus 0 means not yet sent to the server.
 */
data class VirtualCardTransaction(
    @SerializedName("recId") @Expose var recId: Int = 0,
    @SerializedName("tokenId") @Expose var tokenId: Int = 0,
    @SerializedName("validatorNo") @Expose var validatorNo: Int = 0,
    @SerializedName("amount") @Expose var amount: Double = 0.0,
    @SerializedName("balance") @Expose var balance: Double = 0.0,
    @SerializedName("cardCounter") @Expose var cardCounter: Int = 0,
    @SerializedName("paymentCounter") @Expose var paymentCounter: Int = 0,
    @SerializedName("loadCounter") @Expose var loadCounter: Int = 0,
    @SerializedName("tripCount") @Expose var tripCount: Int = 0,
    @SerializedName("busLine") @Expose var busLine: Int = 0,
    @SerializedName("station") @Expose var station: Int = 0,
    @SerializedName("stationSequence") @Expose var stationSequence: Int = 0,
    @SerializedName("lastDate") @Expose var lastDate: String = "",
    @SerializedName("transferCount") @Expose var transferCount: Int = 0,
    @SerializedName("transferCode") @Expose var transferCode: Int = 0,
    @SerializedName("syncStatus") @Expose var syncStatus: Int = 0,
    @SerializedName("insertDate") @Expose var insertDate: String = "",
    @SerializedName("transferFlag") @Expose var transferFlag: Int = 0
)
