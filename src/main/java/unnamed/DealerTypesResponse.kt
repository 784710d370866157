/*
 * Gson model of the dealer-types reply: a version, a status code and message exposed through
 * ApiResponse, and a list of DealerTypeModel. Equality compares all four fields, the hash combines
 * them with the usual 31 multiplier, and toString prints them all.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class DealerTypesResponse : Any(), ApiResponse {
    @SerializedName("Version")
    private var version: Int = 0
    @SerializedName("StatusCode")
    override val statusCode: Int = 0
    @SerializedName("Message")
    override val message: String? = null
    @SerializedName("Result")
    var result: List<DealerTypeModel>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DealerTypesResponse) return false

        if (version != other.version) return false
        if (statusCode != other.statusCode) return false
        if (message != other.message) return false
        if (result != other.result) return false

        return true
    }

    override fun hashCode(): Int {
        var result = version
        result = 31 * result + statusCode
        // The nullable hashCode extension gives 0 for a null message or result, so a reply missing
        // either field still hashes.
        result = 31 * result + message.hashCode()
        result = 31 * result + this.result.hashCode()
        return result
    }

    override fun toString(): String {
        return "DealerTypesResponse(version=$version, statusCode=$statusCode, message=$message, result=$result)"
    }
}
