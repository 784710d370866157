/*
 * Holds one recurring payment record read from JSON by field name, with @Expose marking every
 * property for Gson setups that require it. Being Serializable, it can be passed as a whole where
 * Java serialization is used. Kotlin defaults for the numbers and flags apply when the object is
 * built in code, and maskedCardNumber is the only property declared nullable.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class GetRecurringPaymentResult
(
    @SerializedName("recId")
    @Expose
    var recId: Int = 0,

    @SerializedName("status")
    @Expose
    var status: Boolean = false,

    @SerializedName("isDeleted")
    @Expose
    var isDeleted: Boolean = false,

    @SerializedName("mifareId")
    @Expose
    var mifareId: String,

    @SerializedName("msisdn")
    @Expose
    var msisdn: String,

    @SerializedName("cardAliasName")
    @Expose
    var cardAliasName: String,

    @SerializedName("maskedCardNumber")
    @Expose
    var maskedCardNumber: String? = null,

    @SerializedName("token")
    @Expose
    var token: String,

    @SerializedName("amount")
    @Expose
    var amount: Double = 0.0,

    @SerializedName("endDate")
    @Expose
    var endDate: String,

    @SerializedName("referenceNo")
    @Expose
    var referenceNo: String,

    @SerializedName("lowLimit")
    @Expose
    var lowLimit: Double = 0.0,

    @SerializedName("clientType")
    @Expose
    var clientType: Int = 0
) : Serializable
