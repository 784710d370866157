/*
 * Receipt creation reply holding a success flag and the URL to return to.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CreateReceiptResult(
    @Expose @SerializedName("result")
    val result: Boolean,
    @Expose @SerializedName("returnUrl")
    val returnUrl: String
)
