/*
 * Gson envelope for a top-up commission reply that implements ApiResponse, supplying status code
 * and message through its overrides and carrying a list of TopUpCommissionResult. Equality and
 * hashing cover version, status, message and the list.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TopUpCommissionResponse : ApiResponse {

    @SerializedName("Version")
    private var version = 0

    @SerializedName("StatusCode")
    override var statusCode: Int = 0

    @SerializedName("Message")
    override var message: String? = null
        set

    @Expose
    @SerializedName("Result")
    var result: List<TopUpCommissionResult>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TopUpCommissionResponse) return false

        if (version != other.version) return false
        if (statusCode != other.statusCode) return false
        if (message != other.message) return false
        // List equality is element by element, so the results must be equal and in the same order.
        if (result != other.result) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds version, statusCode, message and the list with the 31 multiplier, and a null
        // message or a null list adds 0.
        var result1 = version
        result1 = 31 * result1 + statusCode
        result1 = 31 * result1 + (message?.hashCode() ?: 0)
        result1 = 31 * result1 + (result?.hashCode() ?: 0)
        return result1
    }

    override fun toString(): String {
        return "TopUpCommissionResponse(version=$version, statusCode=$statusCode, message=$message, result=$result)"
    }

}
