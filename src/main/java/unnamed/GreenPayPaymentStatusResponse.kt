/*
 * Gson model of a payment-status reply: version, status code, message and a
 * GreenPayPaymentStatusResult. Only the status code and message are exposed through ApiResponse.
 * Equality and hashing cover all four fields.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class GreenPayPaymentStatusResponse : Any(), ApiResponse {
    @SerializedName("Version")
    private var version: Int = 0

    @SerializedName("StatusCode")
    override val statusCode: Int = 0

    @SerializedName("Message")
    override val message: String? = null

    @SerializedName("Result")
    private var result: GreenPayPaymentStatusResult? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GreenPayPaymentStatusResponse) return false

        if (version != other.version) return false
        if (statusCode != other.statusCode) return false
        if (message != other.message) return false
        if (result != other.result) return false

        return true
    }

    override fun hashCode(): Int {
        var result = version
        result = 31 * result + statusCode
        // The nullable hashCode extension returns 0 for a null message or result, so no null check
        // is needed.
        result = 31 * result + message.hashCode()
        result = 31 * result + this.result.hashCode()
        return result
    }

    override fun toString(): String {
        return "GreenPayPaymentStatusResponse(version=$version, statusCode=$statusCode, message=$message, result=$result)"
    }
}
