/*
 * Gson response model that maps Version, StatusCode, MessageCode, Message and Result onto fields.
 * It exposes status code and message through ApiResponse and keeps version and message code
 * private. Equality, hashing and toString cover all five fields, so two responses are equal only
 * when every mapped value matches.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class GetPaymentCodeDefinitionResponse : ApiResponse {
    @SerializedName("Version")
    private val version: Int = 0

    @SerializedName("StatusCode")
    override val statusCode: Int = 0

    @SerializedName("MessageCode")
    private val messageCode: String? = null

    @SerializedName("Message")
    override val message: String = ""

    @SerializedName("Result")
    val result: PaymentCodeDefinitionResult? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetPaymentCodeDefinitionResponse) return false
        return version == other.version &&
            statusCode == other.statusCode &&
            messageCode == other.messageCode &&
            message == other.message &&
            result == other.result
    }

    /**
     * Folds the same five fields that equals compares with the usual multiplier of 31, and null
     * fields add 0, so equal responses always get equal hash codes.
     */
    override fun hashCode(): Int {
        var result = version
        result = 31 * result + statusCode
        result = 31 * result + (messageCode?.hashCode() ?: 0)
        result = 31 * result + message.hashCode()
        result = 31 * result + (this.result?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "GetPaymentCodeDefinitionResponse(version=$version, statusCode=$statusCode, messageCode=$messageCode, message=$message, result=$result)"
}
