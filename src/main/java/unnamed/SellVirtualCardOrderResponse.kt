/*
 * Gson response of a virtual card order that implements ApiResponse, with value-style equals,
 * hashCode and toString written out by hand over all five fields.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SellVirtualCardOrderResponse(
    @SerializedName("Version")
    private var version: Int,
    @SerializedName("StatusCode")
    override var statusCode: Int,
    @SerializedName("Message")
    override var message: String,
    @SerializedName("MessageCode")
    @Expose
    private var messageCode: String?,
    @SerializedName("Result")
    @Expose
    var result: SellVirtualCardOrderResult?,
) : ApiResponse {

    /**
     * Compares version, statusCode, message, messageCode and result in that order and returns
     * false at the first difference. Two nulls count as equal.
     */
    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other is SellVirtualCardOrderResponse) {
            val otherImpl = other
            val __version: kotlin.Int = version
            if (__version != otherImpl.version) {
                return false
            }
            val __statusCode: kotlin.Int = statusCode
            if (__statusCode != otherImpl.statusCode) {
                return false
            }
            val __message: kotlin.String = message
            if (__message != otherImpl.message) {
                return false
            }
            val __messageCode: kotlin.String? = messageCode
            if (__messageCode != otherImpl.messageCode) {
                return false
            }
            val __result: SellVirtualCardOrderResult? = result
            if (__result != otherImpl.result) {
                return false
            }
            return true
        }
        return false
    }

    /**
     * A 31-multiplier fold that starts from version. Null messageCode or result adds 0 through
     * Kotlin's nullable hashCode. For example, version 1 and statusCode 200 give 31·1+200 = 231
     * before message. The fields are var, so the hash changes if they are changed.
     */
    override fun hashCode(): Int {
        var __result = version
        __result = 31 * __result + statusCode
        __result = 31 * __result + message.hashCode()
        __result = 31 * __result + messageCode.hashCode()
        __result = 31 * __result + result.hashCode()
        return __result
    }

    /**
     * Prints every field, including private ones and nulls.
     */
    override fun toString(): kotlin.String {
        return "SellVirtualCardOrderResponse(version=${version}, statusCode=${statusCode}, message=${message}, messageCode=${messageCode}, result=${result})"
    }
}
