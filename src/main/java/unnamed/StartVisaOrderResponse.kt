/*
 * Gson-mapped API response for starting a visa order, with value equality over version, status
 * code, message and result.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class StartVisaOrderResponse : ApiResponse {
    /**
     * Private and not read outside this class, but still part of equality, hashing and toString.
     */
    @SerializedName("Version")
    private val version = 0

    @SerializedName("StatusCode")
    override val statusCode = 0

    @SerializedName("Message")
    override val message: String? = null

    @SerializedName("Result")
    @Expose
    val result: VisaOrderModel? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact runtime class comparison, so subclasses never compare equal.
        if (other == null || this::class.java != other::class.java) return false

        val that = other as StartVisaOrderResponse

        if (version != that.version) return false
        if (statusCode != that.statusCode) return false
        if (message != that.message) return false
        return result == that.result
    }

    override fun hashCode(): Int {
        // The hash starts from version and then status code, e.g. version 1 and status 200 give
        // 31*1+200 = 231, before message and result are mixed in with 0 for nulls.
        var i = 31 * version + statusCode
        i = 31 * i + (message?.hashCode() ?: 0)
        i = 31 * i + (result?.hashCode() ?: 0)
        return i
    }

    override fun toString(): String {
        return "StartVisaOrderResponse(version=$version, statusCode=$statusCode, message=$message, result=$result)"
    }
}
