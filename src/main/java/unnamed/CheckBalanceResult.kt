/*
 * Holds a card balance reply that Gson fills from JSON by the serialized names: the virtual card
 * id, card type, balance and three counters.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CheckBalanceResult(
        @SerializedName("virtualCardId")
        @Expose
        val virtualCardId: String,
        @SerializedName("cardTypeId")
        @Expose
        val cardTypeId: Int,
        @SerializedName("cardBalance")
        @Expose
        val cardBalance: Double,
        @SerializedName("cardCounter")
        @Expose
        val cardCounter: Int,
        @SerializedName("paymentCounter")
        @Expose
        val paymentCounter: Int,
        @SerializedName("loadCounter")
        @Expose
        val loadCounter: Int)
