/*
 * Response for resending an SMS one-time code. Gson fills its fields, and any key missing from the
 * JSON keeps its default of 0 or null. It implements ApiResponse through statusCode and message.
 * The hand-written equals, hashCode and toString cover all four fields.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class ResendSmsOtpResponse : ApiResponse {

    @SerializedName("Version")
    var version: Int = 0

    @SerializedName("StatusCode")
    override var statusCode: Int = 0

    @SerializedName("Message")
    override var message: String? = null

    @SerializedName("Result")
    var result: ResendSmsOtpResult? = null

    /**
     * Compares version, status, message and result, with null equal only to null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResendSmsOtpResponse) return false

        if (version != other.version) return false
        if (statusCode != other.statusCode) return false
        if (message != other.message) return false
        if (result != other.result) return false

        return true
    }

    /**
     * Named result1 so that it does not shadow the result property it also reads.
     */
    override fun hashCode(): Int {
        var result1 = version
        result1 = 31 * result1 + statusCode
        result1 = 31 * result1 + (message?.hashCode() ?: 0)
        // A null result or message adds 0, matching equals, where two nulls count as equal.
        result1 = 31 * result1 + (result?.hashCode() ?: 0)
        return result1
    }

    override fun toString(): String {
        return "ResendSmsOtpResponse(version=$version, statusCode=$statusCode, message=$message, result=$result)"
    }
}
