package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** A payment of the account: title, card, order number, price, date and outcome. */
data class FinancialTransaction(
    @SerializedName("Title")
    @Expose
    val title: String?,
    @SerializedName("MifareId")
    @Expose
    val mifareId: String?,
    @SerializedName("OrderNumber")
    @Expose
    val orderNumber: String?,
    @SerializedName("Price")
    @Expose
    val price: String?,
    @SerializedName("Date")
    @Expose
    val date: String?,
    @SerializedName("Success")
    @Expose
    val success: Boolean?,
    @SerializedName("Result")
    @Expose
    val result: String?
)
