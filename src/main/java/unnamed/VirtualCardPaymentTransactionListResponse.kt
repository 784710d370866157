/*
 * Gson response wrapper: version, status code and message stay private, and only the nullable
 * Result transaction list is public, so callers must handle its absence.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VirtualCardPaymentTransactionListResponse(
    @Expose
    @SerializedName("Version")
    private var version: Int,
    @Expose
    @SerializedName("StatusCode")
    private var statusCode: Int,
    @Expose
    @SerializedName("Message")
    private var message: String,
    @Expose
    @SerializedName("Result")
    var result: VirtualCardTransactionList?
)
