/*
 * Gson result holding one amount, read from the JSON key Amount.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class LoadingAmountParameterResult(
    @SerializedName("Amount") val amount: Double
)
