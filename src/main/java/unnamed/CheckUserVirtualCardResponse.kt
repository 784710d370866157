/*
 * Gson response envelope in which only result carries @Expose, so a Gson limited to exposed fields
 * fills only result and leaves version, statusCode and message at 0, 0 and null. message and
 * result can be read from outside but are set only when Gson fills them by reflection. equals
 * compares all four fields, and hashCode mixes them with the factor 31, with null counting as 0.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CheckUserVirtualCardResponse {
    @SerializedName("Version")
    private var version: Int = 0

    @SerializedName("StatusCode")
    private var statusCode: Int = 0

    @SerializedName("Message")
    var message: String? = null
        private set

    @Expose
    @SerializedName("Result")
    var result: CheckUserVirtualCardResult? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CheckUserVirtualCardResponse) return false
        if (this.version != other.version) return false
        if (this.statusCode != other.statusCode) return false
        if (this.message != other.message) return false
        if (this.result != other.result) return false
        return true
    }

    override fun hashCode(): Int {
        var result = version
        result = 31 * result + statusCode
        result = 31 * result + (message?.hashCode() ?: 0)
        // this.result is needed here because the local var result shadows the property.
        result = 31 * result + (this.result?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "CheckUserVirtualCardResponse(version=$version, statusCode=$statusCode, message=$message, result=${this.result})"
}
