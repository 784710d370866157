/*
 * A Gson-mapped record of one recurring payment entry, carrying its id, status and deletion flags,
 * card and phone identifiers, amount, end date, reference number, low limit and client type.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DeleteRecurringPaymentRequest(
    @SerializedName("recId")
    @Expose
    val recId: Int,
    @SerializedName("status")
    @Expose
    val status: Boolean,
    @SerializedName("isDeleted")
    @Expose
    val isDeleted: Boolean,
    @SerializedName("mifareId")
    @Expose
    val mifareId: String?,
    @SerializedName("msisdn")
    @Expose
    val msisdn: String?,
    @SerializedName("cardAliasName")
    @Expose
    val cardAliasName: String?,
    @SerializedName("maskedCardNumber")
    @Expose
    val maskedCardNumber: String?,
    @SerializedName("token")
    @Expose
    val token: String?,
    @SerializedName("amount")
    @Expose
    val amount: Double,
    @SerializedName("endDate")
    @Expose
    val endDate: String?,
    @SerializedName("referenceNo")
    @Expose
    val referenceNo: String?,
    @SerializedName("lowLimit")
    @Expose
    val lowLimit: Double,
    @SerializedName("clientType")
    @Expose
    val clientType: Int
)
