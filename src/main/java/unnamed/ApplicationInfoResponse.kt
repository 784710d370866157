/*
 * Holds a JSON reply made of a version, status code, message and application-info result, with
 * Gson mapping each field to its capitalised key. Only result carries @Expose, so a Gson built to
 * require that annotation reads and writes only result. Equality, hash and text form all cover the
 * same four fields.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ApplicationInfoResponse : ApiResponse {
    @SerializedName("Version")
    private var version: Int = 0

    @SerializedName("StatusCode")
    override var statusCode: Int = 0

    @SerializedName("Message")
    override var message: String? = null

    @SerializedName("Result")
    @Expose
    var result: ApplicationInfoResult? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApplicationInfoResponse) return false

        if (version != other.version) return false
        if (statusCode != other.statusCode) return false
        if (message != other.message) return false
        if (result != other.result) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the fields in the order equals compares them, multiplying by 31 at each step. A
        // null message or result adds 0. The local is named result1 so that result still means the
        // property.
        var result1 = version
        result1 = 31 * result1 + statusCode
        result1 = 31 * result1 + (message?.hashCode() ?: 0)
        result1 = 31 * result1 + (result?.hashCode() ?: 0)
        return result1
    }

    override fun toString(): String {
        return "ApplicationInfoResponse(version=$version, statusCode=$statusCode, message=$message, result=$result)"
    }


}
