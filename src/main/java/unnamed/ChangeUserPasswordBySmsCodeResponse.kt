/*
 * Holds the server's reply to a password change by SMS code, filled by Gson from the Version,
 * StatusCode, Message and Result keys. The setters are private, so values are set only by
 * deserialization and can otherwise only be read. equals, hashCode and toString all cover the same
 * four fields, including the private version.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ChangeUserPasswordBySmsCodeResponse : ApiResponse {
    @SerializedName("Version")
    private var version: Int = 0

    @SerializedName("StatusCode")
    override var statusCode: Int = 0
        private set

    @SerializedName("Message")
    override var message: String? = null
        private set

    @Expose
    @SerializedName("Result")
    var result: ChangeUserPasswordBySmsCodeResult? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChangeUserPasswordBySmsCodeResponse) return false

        if (version != other.version) return false
        if (statusCode != other.statusCode) return false
        if (message != other.message) return false
        if (result != other.result) return false

        return true
    }

    /**
     * Folds the fields in order with factor 31, null counting as 0; for example, version 1,
     * statusCode 200 and a null message and result give ((1*31+200)*31+0)*31+0 = 221991.
     */
    override fun hashCode(): Int {
        var result1 = version
        result1 = 31 * result1 + statusCode
        result1 = 31 * result1 + (message?.hashCode() ?: 0)
        result1 = 31 * result1 + (result?.hashCode() ?: 0)
        return result1
    }

    override fun toString(): String {
        return "ChangeUserPasswordBySmsCodeResponse(version=$version, statusCode=$statusCode, message=$message, result=$result)"
    }
}
