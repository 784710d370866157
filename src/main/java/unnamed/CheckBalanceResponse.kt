/*
 * Gson envelope for a balance check reply that wraps version, status code and message around a
 * nested CheckBalanceResult. Equality and hashing cover all four fields, so two replies match only
 * when every field does.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CheckBalanceResponse {

    @SerializedName("Version")
    private var version = 0

    @SerializedName("StatusCode")
    private var statusCode = 0

    @SerializedName("Message")
    var message: String? = null

    @Expose
    @SerializedName("Result")
    var result: CheckBalanceResult? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CheckBalanceResponse) return false

        if (version != other.version) return false
        if (statusCode != other.statusCode) return false
        if (message != other.message) return false
        if (result != other.result) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the usual 31-multiplier fold starting from version; e.g. version 1, status 200 and
        // null message and result give ((1*31+200)*31)*31 = 221991.
        var result1 = version
        result1 = 31 * result1 + statusCode
        result1 = 31 * result1 + (message?.hashCode() ?: 0)
        result1 = 31 * result1 + (result?.hashCode() ?: 0)
        return result1
    }

    override fun toString(): String {
        return "CheckBalanceResponse(version=$version, statusCode=$statusCode, message=$message, result=$result)"
    }

}
