package unnamed

import com.google.gson.annotations.SerializedName

data class GuestPaymentConfigurationResponse(
    @SerializedName("Version") private val version: Int = 0,
    @SerializedName("StatusCode") private val statusCode: Int = 0,
    @SerializedName("Message") private val message: String,
):ApiResponse{
    /**
     * ApiResponse callers read the parsed Message through this.
     */
    override fun getMessage(): String {
        return message
    }

    override fun getStatusCode(): Int {
        return statusCode
    }

    override fun toString(): String {
        // result is always printed as null; the class holds no result field.
        return "GuestPaymentConfigurationResponse(version=$version, statusCode=$statusCode, message=$message, result=null)"
    }
}
