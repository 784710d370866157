/*
 * Serializable Gson model of one deduction. The JSON key transactionPoint fills busStopName, and
 * @Expose includes each field in Gson mapping.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SubDeductionModel(
    @Expose

    @SerializedName("transactionPoint")
    val busStopName: String,

    @Expose

    @SerializedName("date")
    val date: String,

    @Expose

    @SerializedName("amount")
    val amount: Double,
) : Serializable
