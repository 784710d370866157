/*
 * Gson request body carrying a Channel field, which is MOBILE unless another value is passed.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class LoadingAmountParameterRequest(
    @SerializedName("Channel")
    val channel: String = "MOBILE"
)
