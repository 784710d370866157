package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Gson-mapped deduction entry of a card's transactions, shaped like TopUpModel. */
data class Deduction(
    @Expose
    @SerializedName("transactionPoint")
    val transactionPoint: String?,
    @Expose
    @SerializedName("date")
    val date: String?,
    @Expose
    @SerializedName("amount")
    val amount: Double
) : Serializable
