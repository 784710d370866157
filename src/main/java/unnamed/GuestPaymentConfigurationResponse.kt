/*
 * API response exposing its status code and message through ApiResponse and holding a private
 * version; it has no result field, so toString prints result=null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class GuestPaymentConfigurationResponse(
    @SerializedName("Version") private val version: Int = 0,
    @SerializedName("StatusCode") override val statusCode: Int = 0,
    @SerializedName("Message") override val message: String,
):ApiResponse{

    override fun toString(): String {
        return "GuestPaymentConfigurationResponse(version=$version, statusCode=$statusCode, message=$message, result=null)"
    }
}
