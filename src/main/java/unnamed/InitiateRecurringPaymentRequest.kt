/*
 * Holds the fields Gson sends to start a recurring payment: the card's mifareId, the msisdn, the
 * card alias, the masked number and the token, plus the amount, end date, reference number, low
 * limit and client type. Every property is a var, so callers can change it before serialization.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class InitiateRecurringPaymentRequest(
    @Expose
    @SerializedName("mifareId")
    var mifareId: String,
    @Expose
    @SerializedName("msisdn")
    var msisdn: String,
    @Expose
    @SerializedName("cardAliasName")
    var cardAliasName: String,
    @Expose
    @SerializedName("maskedCardNumber")
    var maskedCardNumber: String,
    @Expose
    @SerializedName("token")
    var token: String,
    @Expose
    @SerializedName("amount")
    var amount: Int,
    @Expose
    @SerializedName("endDate")
    var endDate: String,
    @Expose
    @SerializedName("referenceNo")
    var referenceNo: String,
    @Expose
    @SerializedName("lowLimit")
    var lowLimit: Int,
    @Expose
    @SerializedName("clientType")
    var clientType: Int
)
