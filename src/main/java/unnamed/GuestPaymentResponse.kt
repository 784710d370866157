/*
 * Gson model of the guest payment response, with the ApiResponse status code and message and an
 * optional GuestPaymentResult.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class GuestPaymentResponse(
    @SerializedName("Version")
    val version: Int,
    @SerializedName("StatusCode")
    override val statusCode: Int,
    @SerializedName("Message")
    override val message: String?,
    @SerializedName("Result")
    val result: GuestPaymentResult?
) : ApiResponse
