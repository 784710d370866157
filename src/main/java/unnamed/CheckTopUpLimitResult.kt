/*
 * Gson model of a top-up limit check; result and description are private, so only limit is
 * readable outside.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CheckTopUpLimitResult(
    @SerializedName("Result")
    @Expose
    private val result: Int,

    @SerializedName("Description")
    @Expose
    private val description: String,

    @SerializedName("Limit")
    @Expose
    val limit: Float
)
